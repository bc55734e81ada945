/*
 * Exposes the RecyclerView and TextView of the playback choose layout and the static ways to get a
 * binding: inflate the layout, optionally into a parent, or bind a view already inflated from it.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones that take it. Those give ViewDataBinding the layout id. Both views are handed in
 * through the protected constructor and do not change afterwards.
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
 * Data-binding class for R.layout.diag_fragment_data_stream_playback_choose. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagFragmentDataStreamPlaybackChooseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecordFile;

  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * Subclasses pass rvRecordFile first and tvEmpty second. A view added to this binding needs a
   * parameter here, a field above and a matching argument in the subclass call.
   */
  protected DiagFragmentDataStreamPlaybackChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvRecordFile,
      android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecordFile = rvRecordFile;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static DiagFragmentDataStreamPlaybackChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentDataStreamPlaybackChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null, as with LayoutInflater.
    return ViewDataBinding.<DiagFragmentDataStreamPlaybackChooseBinding>inflateInternal(inflater, R.layout.diag_fragment_data_stream_playback_choose, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentDataStreamPlaybackChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentDataStreamPlaybackChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the returned root view is detached until the caller adds it.
    return ViewDataBinding.<DiagFragmentDataStreamPlaybackChooseBinding>inflateInternal(inflater, R.layout.diag_fragment_data_stream_playback_choose, null, false, component);
  }

  public static DiagFragmentDataStreamPlaybackChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentDataStreamPlaybackChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding built for this layout id.
    return (DiagFragmentDataStreamPlaybackChooseBinding)bind(component, view, R.layout.diag_fragment_data_stream_playback_choose);
  }
}
