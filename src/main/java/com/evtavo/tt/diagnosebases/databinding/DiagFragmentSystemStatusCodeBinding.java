/*
 * Inflates diag_fragment_system_status_code, or attaches to an existing tree from it, and exposes
 * two of its views as public final fields: rvFaultCode, a RecyclerView, and tvNoFaultCode, a
 * TextView. The subclass constructor supplies both views from its mapped array, and this class
 * only stores them. The shorter inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and defer to the longer ones. The longer ones pass this
 * layout's id to inflateInternal or to ViewDataBinding.bind.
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
 * Data-binding class for R.layout.diag_fragment_system_status_code. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagFragmentSystemStatusCodeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFaultCode;

  @NonNull
  public final android.widget.TextView tvNoFaultCode;

  /**
   * Views arrive in field order, rvFaultCode then tvNoFaultCode, which is not the order of their
   * slot numbers in the subclass.
   */
  protected DiagFragmentSystemStatusCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvFaultCode,
      android.widget.TextView tvNoFaultCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFaultCode = rvFaultCode;
    this.tvNoFaultCode = tvNoFaultCode;
  }

  @NonNull
  public static DiagFragmentSystemStatusCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Root may be null; with attachToRoot false it only lends layout parameters to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentSystemStatusCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentSystemStatusCodeBinding>inflateInternal(inflater, R.layout.diag_fragment_system_status_code, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentSystemStatusCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentSystemStatusCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<DiagFragmentSystemStatusCodeBinding>inflateInternal(inflater, R.layout.diag_fragment_system_status_code, null, false, component);
  }

  /**
   * view should be the root of this layout; the returned binding has both fields filled from that
   * tree.
   */
  public static DiagFragmentSystemStatusCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentSystemStatusCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type returned by ViewDataBinding.bind.
    return (DiagFragmentSystemStatusCodeBinding)bind(component, view, R.layout.diag_fragment_system_status_code);
  }
}
