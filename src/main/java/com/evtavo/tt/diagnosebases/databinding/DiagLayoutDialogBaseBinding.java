/*
 * Gives typed access to the five views of the dialog base layout, plus static entry points that
 * inflate that layout or wrap an existing view. The constructor stores each view once in a public
 * final field. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.diag_layout_dialog_base, and the library builds the concrete subclass.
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
 * Data-binding class for R.layout.diag_layout_dialog_base. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagLayoutDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnAlpha;

  @NonNull
  public final android.widget.TextView btnBeta;

  @NonNull
  public final android.widget.TextView dialogTitle;

  @NonNull
  public final android.widget.FrameLayout flContent;

  @NonNull
  public final android.widget.TextView message;

  protected DiagLayoutDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnAlpha,
      android.widget.TextView btnBeta,
      android.widget.TextView dialogTitle,
      android.widget.FrameLayout flContent,
      android.widget.TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so a binding always points at the views it was built with; a different
    // view tree needs a new binding instance.
    this.btnAlpha = btnAlpha;
    this.btnBeta = btnBeta;
    this.dialogTitle = dialogTitle;
    this.flContent = flContent;
    this.message = message;
  }

  @NonNull
  public static DiagLayoutDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagLayoutDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which creates the concrete
    // binding registered for this layout id; the type argument gives the return type without a
    // cast.
    return ViewDataBinding.<DiagLayoutDialogBaseBinding>inflateInternal(inflater, R.layout.diag_layout_dialog_base, root, attachToRoot, component);
  }

  @NonNull
  public static DiagLayoutDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagLayoutDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view unattached and without parent layout
    // params; the caller must add binding.getRoot() to a container.
    return ViewDataBinding.<DiagLayoutDialogBaseBinding>inflateInternal(inflater, R.layout.diag_layout_dialog_base, null, false, component);
  }

  public static DiagLayoutDialogBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagLayoutDialogBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one; the cast is needed
    // because the base bind returns ViewDataBinding.
    return (DiagLayoutDialogBaseBinding)bind(component, view, R.layout.diag_layout_dialog_base);
  }
}
