/*
 * Binding for layout_my_device with no view fields, so only the root is reachable, through
 * getRoot(). The static inflate returns the concrete subclass that DataBindingUtil selects for
 * that layout id.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of layout_my_device, the device screen, in the shape the data binding compiler generates.
 */
public abstract class LayoutMyDeviceBinding extends ViewDataBinding {
  /**
   * No child views are passed in, which matches the subclass's absent id table.
   */
  protected LayoutMyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_my_device, root, attachToRoot);
  }
}
