/*
 * Exposes the car-info, create-time and file-name text views of the sample data stream file item
 * and builds bindings for R.layout.diag_item_sample_data_stream_file. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which call ViewDataBinding.inflateInternal with this layout. bind narrows the base-class
 * bind result to this type.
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
 * Data-binding class for R.layout.diag_item_sample_data_stream_file. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagItemSampleDataStreamFileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCarInfo;

  @NonNull
  public final android.widget.TextView tvCreateTime;

  @NonNull
  public final android.widget.TextView tvFileName;

  /**
   * Takes the views as car info, create time, file name; the subclass must pass its slots in this
   * order, not in layout order.
   */
  protected DiagItemSampleDataStreamFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCarInfo,
      android.widget.TextView tvCreateTime,
      android.widget.TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCarInfo = tvCarInfo;
    this.tvCreateTime = tvCreateTime;
    this.tvFileName = tvFileName;
  }

  @NonNull
  public static DiagItemSampleDataStreamFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot chooses between adding the view to root and using root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagItemSampleDataStreamFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagItemSampleDataStreamFileBinding>inflateInternal(inflater, R.layout.diag_item_sample_data_stream_file, root, attachToRoot, component);
  }

  @NonNull
  public static DiagItemSampleDataStreamFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagItemSampleDataStreamFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, returning a detached root.
    return ViewDataBinding.<DiagItemSampleDataStreamFileBinding>inflateInternal(inflater, R.layout.diag_item_sample_data_stream_file, null, false, component);
  }

  public static DiagItemSampleDataStreamFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagItemSampleDataStreamFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view having been inflated from this layout for the cast to succeed.
    return (DiagItemSampleDataStreamFileBinding)bind(component, view, R.layout.diag_item_sample_data_stream_file);
  }
}
