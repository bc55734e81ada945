/*
 * Exposes the device list layout's RecyclerView as a final field. The layout is inflated from
 * layout_my_device_succ through DataBindingUtil, which returns the concrete binding already
 * holding that view. No adapter is set by this code.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of layout_my_device_succ, the device list, in the shape the data binding compiler generates.
 */
public abstract class LayoutMyDeviceSuccBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMyDevices;

  /**
   * The subclass passes in the RecyclerView it looked up by id.
   */
  protected LayoutMyDeviceSuccBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvMyDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMyDevices = rvMyDevices;
  }

  @NonNull
  public static LayoutMyDeviceSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is true, the inflated view is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.layout_my_device_succ, root, attachToRoot);
  }
}
