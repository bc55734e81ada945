/*
 * Declares the abstract binding for the vehicle list layout, holding three views found at
 * inflation: an empty-state LinearLayout, a RecyclerView and an add-vehicle TextView. Callers get
 * an instance through inflate, which asks DataBindingUtil for the binding of
 * R.layout.layout_my_vehicle. The fields are final and set once by the subclass's call to the
 * protected constructor.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of layout_my_vehicle, the vehicle list, in the shape the data binding compiler generates.
 */
public abstract class LayoutMyVehicleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAddVehicle;

  protected LayoutMyVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEmpty, RecyclerView rv, TextView tvAddVehicle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rv = rv;
    this.tvAddVehicle = tvAddVehicle;
  }

  /**
   * The binding object comes from DataBindingUtil and is returned as this abstract type.
   */
  @NonNull
  public static LayoutMyVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_my_vehicle, root, attachToRoot);
  }
}
