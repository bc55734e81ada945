/*
 * Exposes the three text views of the history-record item layout and creates or attaches bindings
 * for R.layout.diag_item_diagnose_history_record. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The bind overloads go through the
 * base-class bind for the same layout and cast the result, so the view handed in must come from
 * this layout.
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
 * Data-binding class for R.layout.diag_item_diagnose_history_record. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagItemDiagnoseHistoryRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvRecordInfo;

  @NonNull
  public final android.widget.TextView tvRecordTime;

  @NonNull
  public final android.widget.TextView tvRecordTitle;

  /**
   * Views arrive in the order info, time, title, which is not the order they appear in the layout,
   * so a subclass must match this signature exactly; _localFieldCount goes straight to the base
   * class.
   */
  protected DiagItemDiagnoseHistoryRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvRecordInfo,
      android.widget.TextView tvRecordTime,
      android.widget.TextView tvRecordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRecordInfo = tvRecordInfo;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTitle = tvRecordTitle;
  }

  @NonNull
  public static DiagItemDiagnoseHistoryRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagItemDiagnoseHistoryRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagItemDiagnoseHistoryRecordBinding>inflateInternal(inflater, R.layout.diag_item_diagnose_history_record, root, attachToRoot, component);
  }

  @NonNull
  public static DiagItemDiagnoseHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagItemDiagnoseHistoryRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root view with no parent-derived layout
    // parameters.
    return ViewDataBinding.<DiagItemDiagnoseHistoryRecordBinding>inflateInternal(inflater, R.layout.diag_item_diagnose_history_record, null, false, component);
  }

  public static DiagItemDiagnoseHistoryRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagItemDiagnoseHistoryRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // This bind is ViewDataBinding's static helper, not this overload; the cast relies on the view
    // having been inflated from this layout.
    return (DiagItemDiagnoseHistoryRecordBinding)bind(component, view, R.layout.diag_item_diagnose_history_record);
  }
}
