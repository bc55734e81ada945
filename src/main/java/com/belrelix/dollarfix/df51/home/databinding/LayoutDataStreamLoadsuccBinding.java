/*
 * Holds the views of layout_data_stream_loadsucc: two TextViews, combine and report, and the
 * RecyclerView rvDs. The constructor only stores the views handed in, in that order. inflate asks
 * DataBindingUtil to inflate the layout and build its concrete binding.
 */
package com.belrelix.dollarfix.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belrelix.dollarfix.df51.home.R;

public abstract class LayoutDataStreamLoadsuccBinding extends ViewDataBinding {
  @NonNull
  public final TextView combine;

  @NonNull
  public final TextView report;

  @NonNull
  public final RecyclerView rvDs;

  /**
   * The fields are final, so a binding keeps the same three views for its whole life.
   */
  protected LayoutDataStreamLoadsuccBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView combine, TextView report, RecyclerView rvDs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.combine = combine;
    this.report = report;
    this.rvDs = rvDs;
  }

  @NonNull
  public static LayoutDataStreamLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_data_stream_loadsucc, root, attachToRoot);
  }
}
