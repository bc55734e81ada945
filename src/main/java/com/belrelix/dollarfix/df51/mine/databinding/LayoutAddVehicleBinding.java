/*
 * Exposes the add-vehicle form's five text inputs and its add button as final fields. The form is
 * inflated from layout_add_vehicle through DataBindingUtil, which returns the matching concrete
 * binding with each field filled. Entered text is read from the EditText fields.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of layout_add_vehicle, the add-vehicle form, in the shape the data binding compiler generates.
 */
public abstract class LayoutAddVehicleBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etVehicelName;

  @NonNull
  public final EditText etVhicleModel;

  @NonNull
  public final EditText etVin;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final TextView tvAddVehicle;

  /**
   * This parameter order fixes how the subclass must pass the views it has looked up. Its slot
   * numbers differ from this order.
   */
  protected LayoutAddVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etBrand, EditText etVehicelName, EditText etVhicleModel, EditText etVin, EditText etYear, TextView tvAddVehicle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBrand = etBrand;
    this.etVehicelName = etVehicelName;
    this.etVhicleModel = etVhicleModel;
    this.etVin = etVin;
    this.etYear = etYear;
    this.tvAddVehicle = tvAddVehicle;
  }

  @NonNull
  public static LayoutAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding whose getRoot() is the inflated form. When attachToRoot is true, that
    // view has also been added to root.
    return DataBindingUtil.inflate(inflater, R.layout.layout_add_vehicle, root, attachToRoot);
  }
}
