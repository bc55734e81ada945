/*
 * Exposes a RecyclerView and a TextView of layout_obd_combine_select as public final fields
 * assigned once in the constructor. inflate has DataBindingUtil build the concrete binding
 * registered for that layout and casts it here.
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

public abstract class LayoutObdCombineSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView cfgOk;

  @NonNull
  public final RecyclerView rv;

  /**
   * cfgOk comes before rv in this constructor. LayoutObdCombineSelectBindingImpl maps rv to slot 1
   * and cfg_ok to slot 2, so it passes them in reverse.
   */
  protected LayoutObdCombineSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cfgOk, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cfgOk = cfgOk;
    this.rv = rv;
  }

  @NonNull
  public static LayoutObdCombineSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_obd_combine_select, root, attachToRoot);
  }
}
