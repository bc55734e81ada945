/*
 * Holds the three views of layout_data_stream_cfg: a select-all CheckBox, the RecyclerView rvDscfg
 * and the cfgOk TextView. The constructor stores the views the subclass found. inflate goes
 * through DataBindingUtil, which builds the concrete binding for this layout id.
 */
package com.belrelix.dollarfix.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belrelix.dollarfix.df51.home.R;

public abstract class LayoutDataStreamCfgBinding extends ViewDataBinding {
  @NonNull
  public final TextView cfgOk;

  @NonNull
  public final RecyclerView rvDscfg;

  @NonNull
  public final CheckBox selectAll;

  /**
   * The views arrive in the order cfgOk, rvDscfg, selectAll, and the subclass must pass them in
   * exactly that order.
   */
  protected LayoutDataStreamCfgBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cfgOk, RecyclerView rvDscfg, CheckBox selectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cfgOk = cfgOk;
    this.rvDscfg = rvDscfg;
    this.selectAll = selectAll;
  }

  @NonNull
  public static LayoutDataStreamCfgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_data_stream_cfg, root, attachToRoot);
  }
}
