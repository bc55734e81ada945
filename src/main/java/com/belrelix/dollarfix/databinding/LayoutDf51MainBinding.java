/*
 * Holds typed references to the views of layout_df51_main. These are a ViewPager and four tab
 * cells, each a RelativeLayout with an icon and a label, plus icWarm. The constructor only stores
 * the views it is handed, each final and set once. inflate goes through DataBindingUtil, which
 * builds the concrete binding for this layout id.
 */
package com.belrelix.dollarfix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garnemex.echo.u.R;

/**
 * Binding of layout_df51_main, the root screen, in the shape the data binding compiler generates.
 */
public abstract class LayoutDf51MainBinding extends ViewDataBinding {
  /**
   * Typed only as a plain View, so callers get just View methods.
   */
  @NonNull
  public final View icWarm;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final RelativeLayout rlTabCustomer;

  @NonNull
  public final RelativeLayout rlTabHome;

  @NonNull
  public final RelativeLayout rlTabMine;

  @NonNull
  public final RelativeLayout rlTabService;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvService;

  /**
   * The pager the four tabs sit beside.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * The subclass must pass its found views in exactly this parameter order. Many parameters share
   * a type, so swapping two of them would bind fields to the wrong views with no error.
   */
  protected LayoutDf51MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View icWarm, ImageView ivCustomer, ImageView ivHome, ImageView ivMine, ImageView ivService,
      RelativeLayout rlTabCustomer, RelativeLayout rlTabHome, RelativeLayout rlTabMine,
      RelativeLayout rlTabService, TextView tvCustomer, TextView tvHome, TextView tvMine,
      TextView tvService, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icWarm = icWarm;
    this.ivCustomer = ivCustomer;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.ivService = ivService;
    this.rlTabCustomer = rlTabCustomer;
    this.rlTabHome = rlTabHome;
    this.rlTabMine = rlTabMine;
    this.rlTabService = rlTabService;
    this.tvCustomer = tvCustomer;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvService = tvService;
    this.vp = vp;
  }

  @NonNull
  public static LayoutDf51MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated layout to root.
    return DataBindingUtil.inflate(inflater, R.layout.layout_df51_main, root, attachToRoot);
  }
}
