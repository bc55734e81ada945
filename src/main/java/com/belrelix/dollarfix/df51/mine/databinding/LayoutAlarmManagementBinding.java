/*
 * Offers the alarm settings layout's list and submit button as final fields and inflates
 * layout_alarm_management through DataBindingUtil. This code sets no adapter on rv.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of layout_alarm_management, the alarm settings, in the shape the data binding compiler generates.
 */
public abstract class LayoutAlarmManagementBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSubmit;

  /**
   * rv and tvSubmit arrive in this order, which the subclass's casts of slots 1 and 2 must match.
   */
  protected LayoutAlarmManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static LayoutAlarmManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil returns the concrete subclass for this layout id, with both fields filled.
    return DataBindingUtil.inflate(inflater, R.layout.layout_alarm_management, root, attachToRoot);
  }
}
