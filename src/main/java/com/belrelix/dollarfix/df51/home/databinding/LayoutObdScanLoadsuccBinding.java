/*
 * Exposes two TextViews and a RecyclerView of layout_obd_scan_loadsucc as public final fields,
 * filled once by the constructor in field-name order. inflate has DataBindingUtil build the
 * binding registered for that layout and casts it here.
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

public abstract class LayoutObdScanLoadsuccBinding extends ViewDataBinding {
  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView report;

  @NonNull
  public final RecyclerView rvDtcs;

  /**
   * LayoutObdScanLoadsuccBindingImpl passes slot 2 as clear, slot 3 as report and slot 1 as
   * rvDtcs.
   */
  protected LayoutObdScanLoadsuccBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clear, TextView report, RecyclerView rvDtcs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.report = report;
    this.rvDtcs = rvDtcs;
  }

  @NonNull
  public static LayoutObdScanLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_obd_scan_loadsucc, root, attachToRoot);
  }
}
