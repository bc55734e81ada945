/*
 * Exposes report, a TextView, and rv, a RecyclerView, from the layout_o2_loadsucc layout, and
 * inflates that layout through DataBindingUtil. The concrete subclass resolves both views and
 * hands them to the constructor.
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

public abstract class LayoutO2LoadsuccBinding extends ViewDataBinding {
  @NonNull
  public final TextView report;

  @NonNull
  public final RecyclerView rv;

  protected LayoutO2LoadsuccBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView report, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.report = report;
    this.rv = rv;
  }

  @NonNull
  public static LayoutO2LoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_o2_loadsucc, root, attachToRoot);
  }
}
