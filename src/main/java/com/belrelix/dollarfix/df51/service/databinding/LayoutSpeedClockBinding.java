/*
 * Exposes five TextViews from the layout_speed_clock layout as public final fields: records,
 * start, tvRpm, tvSpeed and tvTime. It inflates that layout through DataBindingUtil. The concrete
 * subclass finds the views and passes them in alphabetical field order.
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
import com.belrelix.dollarfix.df51.service.R;

public abstract class LayoutSpeedClockBinding extends ViewDataBinding {
  @NonNull
  public final TextView records;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tvRpm;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  /**
   * All five views share one type and arrive by position only, so swapping two arguments still
   * compiles but binds the wrong TextView.
   */
  protected LayoutSpeedClockBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView records, TextView start, TextView tvRpm, TextView tvSpeed, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.records = records;
    this.start = start;
    this.tvRpm = tvRpm;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
  }

  @NonNull
  public static LayoutSpeedClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_speed_clock, root, attachToRoot);
  }
}
