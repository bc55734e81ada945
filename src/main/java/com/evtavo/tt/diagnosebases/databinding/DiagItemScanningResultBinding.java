/*
 * Exposes a scanning ImageView, a state-icon TextView, a system TextView and a plain line View
 * from the scanning result item, and builds bindings for R.layout.diag_item_scanning_result. The
 * inflate overloads without a component use DataBindingUtil.getDefaultComponent() and forward to
 * the overloads that call ViewDataBinding.inflateInternal with this layout id. bind casts the
 * base-class bind result, so it expects a view from this layout.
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
 * Data-binding class for R.layout.diag_item_scanning_result. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagItemScanningResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivScanning;

  @NonNull
  public final android.widget.TextView tvStateIcon;

  @NonNull
  public final android.widget.TextView tvSystem;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View vLine;

  /**
   * Views must be passed in the order image, state icon, system, line, which matches the four
   * fields it assigns.
   */
  protected DiagItemScanningResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivScanning,
      android.widget.TextView tvStateIcon,
      android.widget.TextView tvSystem,
      android.view.View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScanning = ivScanning;
    this.tvStateIcon = tvStateIcon;
    this.tvSystem = tvSystem;
    this.vLine = vLine;
  }

  @NonNull
  public static DiagItemScanningResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagItemScanningResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagItemScanningResultBinding>inflateInternal(inflater, R.layout.diag_item_scanning_result, root, attachToRoot, component);
  }

  @NonNull
  public static DiagItemScanningResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagItemScanningResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a container.
    return ViewDataBinding.<DiagItemScanningResultBinding>inflateInternal(inflater, R.layout.diag_item_scanning_result, null, false, component);
  }

  public static DiagItemScanningResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagItemScanningResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast; this works only for a view
    // inflated from this layout.
    return (DiagItemScanningResultBinding)bind(component, view, R.layout.diag_item_scanning_result);
  }
}
