/*
 * Provides typed ways to inflate or bind the diag_fragment_firmware_fix_new layout, and exposes
 * three of its views as final fields: Button btnFix and TextViews tvStatus and tvVersion. A
 * subclass constructor receives those views already looked up in the inflated tree and stores
 * them, so callers reach them directly after inflate or bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants, which pass this
 * layout id to ViewDataBinding.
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
 * Data-binding class for R.layout.diag_fragment_firmware_fix_new. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagFragmentFirmwareFixNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnFix;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvVersion;

  /**
   * The parameter order is btnFix, tvStatus, tvVersion; subclasses must pass views in this order
   * whatever their order in the tree.
   */
  protected DiagFragmentFirmwareFixNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnFix,
      android.widget.TextView tvStatus,
      android.widget.TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFix = btnFix;
    this.tvStatus = tvStatus;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static DiagFragmentFirmwareFixNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentFirmwareFixNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root as a
    // child.
    return ViewDataBinding.<DiagFragmentFirmwareFixNewBinding>inflateInternal(inflater, R.layout.diag_fragment_firmware_fix_new, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentFirmwareFixNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentFirmwareFixNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout comes back unattached and its root's layout_ attributes are not
    // resolved.
    return ViewDataBinding.<DiagFragmentFirmwareFixNewBinding>inflateInternal(inflater, R.layout.diag_fragment_firmware_fix_new, null, false, component);
  }

  public static DiagFragmentFirmwareFixNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentFirmwareFixNewBinding bind(@NonNull View view, @Nullable Object component) {
    // A view whose root belongs to another layout yields another binding type, and this cast then
    // throws ClassCastException.
    return (DiagFragmentFirmwareFixNewBinding)bind(component, view, R.layout.diag_fragment_firmware_fix_new);
  }
}
