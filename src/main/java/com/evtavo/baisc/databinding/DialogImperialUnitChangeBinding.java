/*
 * Gives the imperial-unit dialog's views typed, final, non-null fields so callers reach them
 * without lookups. A subclass finds the views in the inflated layout and hands them to the
 * constructor, which only stores them.
 */
package com.evtavo.baisc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of dialog_imperial_unit_change, in the shape the data binding compiler generates.
 */
public abstract class DialogImperialUnitChangeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView edit;

  @NonNull
  public final RelativeLayout infoGlobal;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv1;

  /**
   * Arguments are stored as passed, so callers must keep this order; edit and tv1 are both
   * TextViews, and swapping them would still type-check.
   */
  protected DialogImperialUnitChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottombar, ImageView close, TextView edit, RelativeLayout infoGlobal,
      RecyclerView rv, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottombar = bottombar;
    this.close = close;
    this.edit = edit;
    this.infoGlobal = infoGlobal;
    this.rv = rv;
    this.tv1 = tv1;
  }
}
