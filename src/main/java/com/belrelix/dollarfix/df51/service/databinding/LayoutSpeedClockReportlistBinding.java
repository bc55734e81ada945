/*
 * Exposes the RecyclerView rv and the TextView tvEmpty of the layout_speed_clock_reportlist layout
 * as public final fields, and inflates that layout through DataBindingUtil. Both views are
 * supplied by the concrete subclass.
 */
package com.belrelix.dollarfix.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belrelix.dollarfix.df51.service.R;

public abstract class LayoutSpeedClockReportlistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The views are stored as given. No visibility or content is set here, so deciding what rv or
   * tvEmpty shows is left to callers.
   */
  protected LayoutSpeedClockReportlistBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static LayoutSpeedClockReportlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_speed_clock_reportlist, root, attachToRoot);
  }
}
