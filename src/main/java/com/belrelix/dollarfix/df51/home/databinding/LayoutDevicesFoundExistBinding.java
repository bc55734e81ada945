/*
 * Holds four child views of the layout as public final fields. The constructor sets them once from
 * whatever the subclass passes, and callers reach them directly after inflate returns.
 */
package com.belrelix.dollarfix.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belrelix.dollarfix.basic.view.WaveView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.home.R;

/**
 * Binding of layout_devices_found_exist, in the shape the data binding compiler generates.
 */
public abstract class LayoutDevicesFoundExistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView animDevicefound;

  @NonNull
  public final TextView rescan;

  @NonNull
  public final RecyclerView rvDevicesFound;

  @NonNull
  public final WaveView vWave;

  /**
   * Parameters follow field-name order, not view-slot order. LayoutDevicesFoundExistBindingImpl,
   * for example, passes slot 2 as animDevicefound and slot 1 as vWave.
   */
  protected LayoutDevicesFoundExistBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView animDevicefound, TextView rescan, RecyclerView rvDevicesFound, WaveView vWave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animDevicefound = animDevicefound;
    this.rescan = rescan;
    this.rvDevicesFound = rvDevicesFound;
    this.vWave = vWave;
  }

  @NonNull
  public static LayoutDevicesFoundExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The generic result is cast to this type, so the binding registered for this layout must
    // extend this class.
    return DataBindingUtil.inflate(inflater, R.layout.layout_devices_found_exist, root, attachToRoot);
  }
}
