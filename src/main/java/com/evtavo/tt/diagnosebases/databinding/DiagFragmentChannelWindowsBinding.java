/*
 * Typed access to the diag_fragment_channel_windows layout. The inflate overloads differ only in
 * whether a parent and a binding component are given, and each one passes this layout id to
 * ViewDataBinding.inflateInternal. bind wraps a view that is already inflated. The layout has no
 * named child views, so no fields exist.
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
 * Data-binding class for R.layout.diag_fragment_channel_windows. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagFragmentChannelWindowsBinding extends ViewDataBinding {
  /**
   * Passes the observable slot count straight to ViewDataBinding; the implementation uses 0
   * because it watches nothing.
   */
  protected DiagFragmentChannelWindowsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DiagFragmentChannelWindowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentChannelWindowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false, as LayoutInflater requires a parent to
    // attach to.
    return ViewDataBinding.<DiagFragmentChannelWindowsBinding>inflateInternal(inflater, R.layout.diag_fragment_channel_windows, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentChannelWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentChannelWindowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root the view gets no parent layout parameters, so the parent it is later added to
    // assigns its own.
    return ViewDataBinding.<DiagFragmentChannelWindowsBinding>inflateInternal(inflater, R.layout.diag_fragment_channel_windows, null, false, component);
  }

  public static DiagFragmentChannelWindowsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentChannelWindowsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id and casts it; the cast expects the view to be this
    // layout's root.
    return (DiagFragmentChannelWindowsBinding)bind(component, view, R.layout.diag_fragment_channel_windows);
  }
}
