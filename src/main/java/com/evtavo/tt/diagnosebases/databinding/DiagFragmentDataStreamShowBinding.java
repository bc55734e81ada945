/*
 * Exposes seven views of the data stream show layout: a LineChartView, a SlideGaugeLayout, two
 * RelativeLayouts, a LinearLayout, a RecyclerView and a TextView. Callers get an instance through
 * the static methods, which inflate the layout or bind a view already inflated from it. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which pass the layout id to ViewDataBinding. The protected constructor receives every
 * view from the subclass and stores each in a public final field.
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
 * Data-binding class for R.layout.diag_fragment_data_stream_show. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagFragmentDataStreamShowBinding extends ViewDataBinding {
  @NonNull
  public final com.evtavo.diagnosebase.chart.widget.LineChartView chart;

  @NonNull
  public final android.widget.LinearLayout llGraph;

  @NonNull
  public final android.widget.RelativeLayout rlMax;

  @NonNull
  public final android.widget.RelativeLayout rlMin;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDataStream;

  @NonNull
  public final com.evtavo.diagnosebase.chart.widget.SlideGaugeLayout slideGauge;

  @NonNull
  public final android.widget.TextView tvGraphTitle;

  /**
   * Parameters come in alphabetical order of field name, which differs from the order in which the
   * subclass numbers the views. Each argument must be the view for the field of the same name, and
   * the two RelativeLayout parameters share a type, so swapping them would still compile.
   */
  protected DiagFragmentDataStreamShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evtavo.diagnosebase.chart.widget.LineChartView chart,
      android.widget.LinearLayout llGraph,
      android.widget.RelativeLayout rlMax,
      android.widget.RelativeLayout rlMin,
      androidx.recyclerview.widget.RecyclerView rvDataStream,
      com.evtavo.diagnosebase.chart.widget.SlideGaugeLayout slideGauge,
      android.widget.TextView tvGraphTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.llGraph = llGraph;
    this.rlMax = rlMax;
    this.rlMin = rlMin;
    this.rvDataStream = rvDataStream;
    this.slideGauge = slideGauge;
    this.tvGraphTitle = tvGraphTitle;
  }

  @NonNull
  public static DiagFragmentDataStreamShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot only matters when root is non-null, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentDataStreamShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentDataStreamShowBinding>inflateInternal(inflater, R.layout.diag_fragment_data_stream_show, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentDataStreamShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentDataStreamShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<DiagFragmentDataStreamShowBinding>inflateInternal(inflater, R.layout.diag_fragment_data_stream_show, null, false, component);
  }

  public static DiagFragmentDataStreamShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentDataStreamShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding built for this layout id.
    return (DiagFragmentDataStreamShowBinding)bind(component, view, R.layout.diag_fragment_data_stream_show);
  }
}
