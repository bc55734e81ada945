/*
 * Exposes the rv RecyclerView of service_scene_country_select and inflates that layout through
 * DataBindingUtil, leaving view lookup to the subclass.
 */
package com.belrelix.dollarfix.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belrelix.dollarfix.df51.service.R;

public abstract class ServiceSceneCountrySelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Receives rv from slot 1 of the subclass's mapped array. As a final field, it stays the same
   * view for the binding's life.
   */
  protected ServiceSceneCountrySelectBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ServiceSceneCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.service_scene_country_select, root, attachToRoot);
  }
}
