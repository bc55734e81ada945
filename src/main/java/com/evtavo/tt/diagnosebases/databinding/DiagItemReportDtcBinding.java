/*
 * Holds the code, description and status text views of the report DTC item and builds bindings for
 * R.layout.diag_item_report_dtc. The inflate overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with this layout. bind works the same way through the base-class
 * bind and narrows the result to this type.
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
 * Data-binding class for R.layout.diag_item_report_dtc. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagItemReportDtcBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCode;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvStatus;

  /**
   * Parameter order is code, description, status; the subclass passes its located views in exactly
   * this order.
   */
  protected DiagItemReportDtcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCode,
      android.widget.TextView tvDescription,
      android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCode = tvCode;
    this.tvDescription = tvDescription;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static DiagItemReportDtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagItemReportDtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagItemReportDtcBinding>inflateInternal(inflater, R.layout.diag_item_report_dtc, root, attachToRoot, component);
  }

  @NonNull
  public static DiagItemReportDtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagItemReportDtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is unattached and the caller must add it to
    // a container.
    return ViewDataBinding.<DiagItemReportDtcBinding>inflateInternal(inflater, R.layout.diag_item_report_dtc, null, false, component);
  }

  public static DiagItemReportDtcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagItemReportDtcBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is needed because the base bind is typed to ViewDataBinding; the view must belong to
    // this layout.
    return (DiagItemReportDtcBinding)bind(component, view, R.layout.diag_item_report_dtc);
  }
}
