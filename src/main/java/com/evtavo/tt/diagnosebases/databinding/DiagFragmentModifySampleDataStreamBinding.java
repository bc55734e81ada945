/*
 * Provides typed ways to inflate or bind the diag_fragment_modify_sample_data_stream layout. It
 * exposes two of the layout's views as final fields: Button btnSave and RecyclerView
 * rvSampleDataStream. A subclass constructor receives both views already looked up in the inflated
 * tree and stores them, so callers use them right after inflate or bind. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to deprecated overloads,
 * which pass the layout id to ViewDataBinding.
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
 * Data-binding class for R.layout.diag_fragment_modify_sample_data_stream. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagFragmentModifySampleDataStreamBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSave;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSampleDataStream;

  /**
   * The views arrive in the order btnSave, rvSampleDataStream; subclasses must pass them in that
   * order, whatever slots they came from.
   */
  protected DiagFragmentModifySampleDataStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSave,
      androidx.recyclerview.widget.RecyclerView rvSampleDataStream) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.rvSampleDataStream = rvSampleDataStream;
  }

  @NonNull
  public static DiagFragmentModifySampleDataStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentModifySampleDataStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the view is left
    // detached.
    return ViewDataBinding.<DiagFragmentModifySampleDataStreamBinding>inflateInternal(inflater, R.layout.diag_fragment_modify_sample_data_stream, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentModifySampleDataStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentModifySampleDataStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the caller must attach the returned root and its layout_ attributes stay
    // unresolved until then.
    return ViewDataBinding.<DiagFragmentModifySampleDataStreamBinding>inflateInternal(inflater, R.layout.diag_fragment_modify_sample_data_stream, null, false, component);
  }

  public static DiagFragmentModifySampleDataStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentModifySampleDataStreamBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBindingUtil returns any binding already stored on this view; a view from another layout
    // gives another binding type, and the cast throws ClassCastException.
    return (DiagFragmentModifySampleDataStreamBinding)bind(component, view, R.layout.diag_fragment_modify_sample_data_stream);
  }
}
