/*
 * Declares the abstract binding for the settings layout, exposing ten views looked up at
 * inflation: five LinearLayout rows, a RadioGroup with two RadioButtons, and two TextViews. The
 * fields are final and set once through the protected constructor. Several constructor arguments
 * share a type, so a swap would still compile; the subclass must pass its casts in exactly the
 * constructor's order. Instances are made through inflate, which delegates to DataBindingUtil with
 * R.layout.layout_setting.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of layout_setting, the settings, in the shape the data binding compiler generates.
 */
public abstract class LayoutSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llBluetoothFirmwareFix;

  @NonNull
  public final LinearLayout llCleanCache;

  @NonNull
  public final LinearLayout llFirmwareUpgrade;

  @NonNull
  public final LinearLayout llLogOut;

  @NonNull
  public final RadioButton rbEn;

  @NonNull
  public final RadioButton rbMetric;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvLogout;

  /**
   * Arguments go in alphabetical field order, not in the layout's view order, and the caller must
   * put each view in the position of its own field.
   */
  protected LayoutSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAboutUs, LinearLayout llBluetoothFirmwareFix, LinearLayout llCleanCache, LinearLayout llFirmwareUpgrade, LinearLayout llLogOut, RadioButton rbEn, RadioButton rbMetric, RadioGroup rg, TextView tvCacheSize, TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAboutUs = llAboutUs;
    this.llBluetoothFirmwareFix = llBluetoothFirmwareFix;
    this.llCleanCache = llCleanCache;
    this.llFirmwareUpgrade = llFirmwareUpgrade;
    this.llLogOut = llLogOut;
    this.rbEn = rbEn;
    this.rbMetric = rbMetric;
    this.rg = rg;
    this.tvCacheSize = tvCacheSize;
    this.tvLogout = tvLogout;
  }

  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_setting, root, attachToRoot);
  }
}
