/*
 * Gives access to a name text view and two ClearEditText inputs, min and max, from the sample data
 * stream item, and builds bindings for R.layout.diag_item_sample_data_stream. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and the overloads without
 * a component use DataBindingUtil.getDefaultComponent(). The bind overloads cast the base-class
 * bind result for the same layout.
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
 * Data-binding class for R.layout.diag_item_sample_data_stream. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagItemSampleDataStreamBinding extends ViewDataBinding {
  /**
   * Typed as the project's ClearEditText rather than a plain EditText, so callers get that class's
   * methods directly.
   */
  @NonNull
  public final com.evtavo.diagnosebase.view.ClearEditText etMax;

  @NonNull
  public final com.evtavo.diagnosebase.view.ClearEditText etMin;

  @NonNull
  public final android.widget.TextView tvSystemName;

  /**
   * Parameter order is max, min, name, so a subclass must hand the two inputs in reversed layout
   * order.
   */
  protected DiagItemSampleDataStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evtavo.diagnosebase.view.ClearEditText etMax,
      com.evtavo.diagnosebase.view.ClearEditText etMin,
      android.widget.TextView tvSystemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMax = etMax;
    this.etMin = etMin;
    this.tvSystemName = tvSystemName;
  }

  @NonNull
  public static DiagItemSampleDataStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new view becomes a child of root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagItemSampleDataStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagItemSampleDataStreamBinding>inflateInternal(inflater, R.layout.diag_item_sample_data_stream, root, attachToRoot, component);
  }

  @NonNull
  public static DiagItemSampleDataStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagItemSampleDataStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<DiagItemSampleDataStreamBinding>inflateInternal(inflater, R.layout.diag_item_sample_data_stream, null, false, component);
  }

  public static DiagItemSampleDataStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagItemSampleDataStreamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was inflated from this layout.
    return (DiagItemSampleDataStreamBinding)bind(component, view, R.layout.diag_item_sample_data_stream);
  }
}
