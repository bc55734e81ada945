/*
 * Lets callers inflate R.layout.diag_fragment_quick_scan or bind an already inflated view of it,
 * and exposes the layout's RecyclerView as rvScan. The overloads without a component argument
 * fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those pass
 * this layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which create the
 * subclass instance. That instance's constructor supplies rvScan.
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
 * Data-binding class for R.layout.diag_fragment_quick_scan. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagFragmentQuickScanBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and final afterwards. DiagFragmentQuickScanBindingImpl fills
   * it from slot 1 of its mapped views, the view with id rv_scan.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvScan;

  /**
   * Only subclasses call this. They pass the RecyclerView found during view mapping, and it is
   * stored without a null check.
   */
  protected DiagFragmentQuickScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvScan = rvScan;
  }

  @NonNull
  public static DiagFragmentQuickScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the default component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentQuickScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentQuickScanBinding>inflateInternal(inflater, R.layout.diag_fragment_quick_scan, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentQuickScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentQuickScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached for the caller to place.
    return ViewDataBinding.<DiagFragmentQuickScanBinding>inflateInternal(inflater, R.layout.diag_fragment_quick_scan, null, false, component);
  }

  public static DiagFragmentQuickScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentQuickScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from diag_fragment_quick_scan.
    return (DiagFragmentQuickScanBinding)bind(component, view, R.layout.diag_fragment_quick_scan);
  }
}
