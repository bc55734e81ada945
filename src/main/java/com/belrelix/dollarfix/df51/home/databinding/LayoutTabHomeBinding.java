/*
 * Holds sixteen views of layout_tab_home as public final fields that callers use directly after
 * inflation. They are seven TextViews, four ImageViews, three LinearLayouts, a RelativeLayout and
 * a Lottie animation view. A subclass constructor supplies every view, and inflate obtains that
 * subclass through DataBindingUtil and casts it to this type.
 */
package com.belrelix.dollarfix.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.home.R;

/**
 * Binding of layout_tab_home, in the shape the data binding compiler generates.
 */
public abstract class LayoutTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView fuelUnit;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivConnectStatus;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final LinearLayout llDashBoard;

  @NonNull
  public final LinearLayout llDataStream;

  @NonNull
  public final LinearLayout llReadCodes;

  /**
   * Typed as the Lottie library's LottieAnimationView rather than a plain ImageView, so a subclass
   * must supply a view of that class.
   */
  @NonNull
  public final LottieAnimationView ltCar;

  @NonNull
  public final RelativeLayout rlOilPrice;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvDfDiagnose;

  @NonNull
  public final TextView tvFuel;

  @NonNull
  public final TextView tvOilPrice;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final TextView tvVoltage;

  /**
   * The sixteen view parameters are in field-name order, from fuelUnit first to tvVoltage last. A
   * subclass must pass each view in its exact position, because swapping two neighbours of the
   * same type, such as two of the TextViews, compiles without error.
   */
  protected LayoutTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fuelUnit, ImageView ivAd, ImageView ivAddDevice, ImageView ivConnectStatus, ImageView ivFlashLight, LinearLayout llDashBoard, LinearLayout llDataStream, LinearLayout llReadCodes, LottieAnimationView ltCar, RelativeLayout rlOilPrice, TextView tvConnectStatus, TextView tvDfDiagnose, TextView tvFuel, TextView tvOilPrice, TextView tvVehicle, TextView tvVoltage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelUnit = fuelUnit;
    this.ivAd = ivAd;
    this.ivAddDevice = ivAddDevice;
    this.ivConnectStatus = ivConnectStatus;
    this.ivFlashLight = ivFlashLight;
    this.llDashBoard = llDashBoard;
    this.llDataStream = llDataStream;
    this.llReadCodes = llReadCodes;
    this.ltCar = ltCar;
    this.rlOilPrice = rlOilPrice;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDfDiagnose = tvDfDiagnose;
    this.tvFuel = tvFuel;
    this.tvOilPrice = tvOilPrice;
    this.tvVehicle = tvVehicle;
    this.tvVoltage = tvVoltage;
  }

  @NonNull
  public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. In that case attachToRoot has no effect and the view is inflated without
    // parent layout params.
    return DataBindingUtil.inflate(inflater, R.layout.layout_tab_home, root, attachToRoot);
  }
}
