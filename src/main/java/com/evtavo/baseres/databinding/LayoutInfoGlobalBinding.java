/*
 * Declares the data-binding holder for the layout_info_global layout, with nine view fields set
 * through the protected constructor. Every factory method passes the layout id to ViewDataBinding:
 * inflate goes through inflateInternal, and bind goes through the inherited bind(component, view,
 * layoutId). Each overload without a component argument uses DataBindingUtil.getDefaultComponent
 * and forwards to the matching overload that takes an explicit component. The returned object is a
 * concrete instance chosen by the data-binding runtime, because this type is abstract.
 */
package com.evtavo.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baseres.R;

/**
 * Abstract, so callers obtain instances only through the static factories below.
 */
public abstract class LayoutInfoGlobalBinding extends ViewDataBinding {

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout infoGlobal;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * The arguments are stored without null checks; _localFieldCount goes to the superclass as the
   * number of observed local fields.
   */
  protected LayoutInfoGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView action, ImageView close, ImageView icon, RelativeLayout infoGlobal, TextView tv1,
      TextView tv2, TextView tv3, TextView tv4, TextView tv5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.close = close;
    this.icon = icon;
    this.infoGlobal = infoGlobal;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @NonNull
  public static LayoutInfoGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default binding component, which may be null if none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInfoGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal both inflates R.layout.layout_info_global and attaches it when
    // attachToParent is true, so no separate addView is needed here.
    return ViewDataBinding.<LayoutInfoGlobalBinding>inflateInternal(inflater, R.layout.layout_info_global, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutInfoGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInfoGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the result is a detached root without container layout params.
    return ViewDataBinding.<LayoutInfoGlobalBinding>inflateInternal(inflater, R.layout.layout_info_global, null, false, component);
  }

  @NonNull
  public static LayoutInfoGlobalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInfoGlobalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must have been inflated from layout_info_global; the cast
    // assumes the runtime returns this type for that layout id.
    return (LayoutInfoGlobalBinding)bind(component, view, R.layout.layout_info_global);
  }
}
