/*
 * Gives typed inflate and bind access to the diag_fragment_custom_function layout. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(), which is null unless one was
 * set, then forward to the deprecated forms that take it. No child views are exposed.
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
 * Data-binding class for R.layout.diag_fragment_custom_function. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagFragmentCustomFunctionBinding extends ViewDataBinding {
  /**
   * The count goes to ViewDataBinding unchanged; for this layout it is 0.
   */
  protected DiagFragmentCustomFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DiagFragmentCustomFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards the other three arguments unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentCustomFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentCustomFunctionBinding>inflateInternal(inflater, R.layout.diag_fragment_custom_function, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentCustomFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentCustomFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<DiagFragmentCustomFunctionBinding>inflateInternal(inflater, R.layout.diag_fragment_custom_function, null, false, component);
  }

  public static DiagFragmentCustomFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentCustomFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for the view's layout cast to this type, which holds only for a
    // diag_fragment_custom_function root.
    return (DiagFragmentCustomFunctionBinding)bind(component, view, R.layout.diag_fragment_custom_function);
  }
}
