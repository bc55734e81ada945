/*
 * Static entry points that produce a binding for the playback value row layout, exposing two
 * TextViews, title and tvValue, as public fields that callers write to directly. Every inflate
 * overload ends in the base class's inflateInternal with this layout's id, and both bind overloads
 * end in the base class's bind with the same id. Overloads without a component fill in
 * DataBindingUtil's default component, and the subclass supplies the two views when it is
 * constructed.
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
 * Data-binding class for R.layout.diag_item_datastream_playback_value. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagItemDatastreamPlaybackValueBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from a view the subclass found by id; nothing reassigns it
   * afterwards.
   */
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView tvValue;

  /**
   * The subclass passes the two TextViews in parameter order, title first, then tvValue.
   */
  protected DiagItemDatastreamPlaybackValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tvValue = tvValue;
  }

  @NonNull
  public static DiagItemDatastreamPlaybackValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot works only with a non-null root; with null the view comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagItemDatastreamPlaybackValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagItemDatastreamPlaybackValueBinding>inflateInternal(inflater, R.layout.diag_item_datastream_playback_value, root, attachToRoot, component);
  }

  @NonNull
  public static DiagItemDatastreamPlaybackValueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagItemDatastreamPlaybackValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DiagItemDatastreamPlaybackValueBinding>inflateInternal(inflater, R.layout.diag_item_datastream_playback_value, null, false, component);
  }

  public static DiagItemDatastreamPlaybackValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagItemDatastreamPlaybackValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding was made for this layout.
    return (DiagItemDatastreamPlaybackValueBinding)bind(component, view, R.layout.diag_item_datastream_playback_value);
  }
}
