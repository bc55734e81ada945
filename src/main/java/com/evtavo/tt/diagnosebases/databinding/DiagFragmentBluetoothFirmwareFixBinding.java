/*
 * Typed entry point for the diag_fragment_bluetooth_firmware_fix layout, exposing its progress bar
 * and two text views as final fields. All inflate and bind overloads end in ViewDataBinding with
 * this layout id, and the shorter ones supply DataBindingUtil's default component. The
 * implementation sets the fields once, in the constructor, from the views it finds in the inflated
 * tree.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding class for R.layout.diag_fragment_bluetooth_firmware_fix. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagFragmentBluetoothFirmwareFixBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.TextView tvDevice;

  @NonNull
  public final android.widget.TextView tvStatus;

  /**
   * The views arrive in the order progress, tvDevice, tvStatus, and the implementation must pass
   * them in that order, not in its slot order.
   */
  protected DiagFragmentBluetoothFirmwareFixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progress,
      android.widget.TextView tvDevice,
      android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.tvDevice = tvDevice;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static DiagFragmentBluetoothFirmwareFixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentBluetoothFirmwareFixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only sized by root's
    // layout parameters.
    return ViewDataBinding.<DiagFragmentBluetoothFirmwareFixBinding>inflateInternal(inflater, R.layout.diag_fragment_bluetooth_firmware_fix, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentBluetoothFirmwareFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentBluetoothFirmwareFixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Has no parent, so the returned root stays detached until the caller adds it.
    return ViewDataBinding.<DiagFragmentBluetoothFirmwareFixBinding>inflateInternal(inflater, R.layout.diag_fragment_bluetooth_firmware_fix, null, false, component);
  }

  public static DiagFragmentBluetoothFirmwareFixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentBluetoothFirmwareFixBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from this layout yields this binding, and the cast relies on that.
    return (DiagFragmentBluetoothFirmwareFixBinding)bind(component, view, R.layout.diag_fragment_bluetooth_firmware_fix);
  }
}
