/*
 * Declares the abstract binding for the Mine tab layout, exposing twenty-two views found at
 * inflation. They are ImageViews, TextViews, LinearLayouts, two RelativeLayouts and one
 * RecyclerView, covering a user block, a device block and a vehicle block. All fields are final,
 * non-null and set once by the protected constructor. Instances come from inflate, which passes
 * R.layout.layout_tab_mine to DataBindingUtil.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of layout_tab_mine, the Mine tab, in the shape the data binding compiler generates.
 */
public abstract class LayoutTabMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceNoAdapterAdded;

  @NonNull
  public final ImageView ivConnectedTag;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final ImageView ivVehicleSelected;

  @NonNull
  public final ImageView ivVehicleType;

  @NonNull
  public final LinearLayout llHasDevice;

  @NonNull
  public final LinearLayout llHasVehicle;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * rlMyDevice and rlMyVehicle are the only RelativeLayout fields, and in the constructor they sit
   * between llUserInfo and rvMine.
   */
  @NonNull
  public final RelativeLayout rlMyDevice;

  @NonNull
  public final RelativeLayout rlMyVehicle;

  /**
   * The only list view in this binding; the subclass fills it from slot 22, the last mapped id.
   */
  @NonNull
  public final RecyclerView rvMine;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMyDevice;

  @NonNull
  public final TextView tvMyVehicle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNoVehicle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVehicleCount;

  @NonNull
  public final TextView tvVehicleName;

  /**
   * The twenty-two view arguments follow alphabetical field order, from deviceNoAdapterAdded to
   * tvVehicleName. Many share a type, so a misplaced TextView or ImageView would still compile and
   * bind to the wrong field; the subclass must supply them in exactly this order.
   */
  protected LayoutTabMineBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView deviceNoAdapterAdded, ImageView ivConnectedTag, ImageView ivDeviceType, ImageView ivUserIcon, ImageView ivVehicleSelected, ImageView ivVehicleType, LinearLayout llHasDevice, LinearLayout llHasVehicle, LinearLayout llUserInfo, RelativeLayout rlMyDevice, RelativeLayout rlMyVehicle, RecyclerView rvMine, TextView tvDeviceCount, TextView tvDeviceName, TextView tvLogin, TextView tvMyDevice, TextView tvMyVehicle, TextView tvNickName, TextView tvNoVehicle, TextView tvTips, TextView tvVehicleCount, TextView tvVehicleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceNoAdapterAdded = deviceNoAdapterAdded;
    this.ivConnectedTag = ivConnectedTag;
    this.ivDeviceType = ivDeviceType;
    this.ivUserIcon = ivUserIcon;
    this.ivVehicleSelected = ivVehicleSelected;
    this.ivVehicleType = ivVehicleType;
    this.llHasDevice = llHasDevice;
    this.llHasVehicle = llHasVehicle;
    this.llUserInfo = llUserInfo;
    this.rlMyDevice = rlMyDevice;
    this.rlMyVehicle = rlMyVehicle;
    this.rvMine = rvMine;
    this.tvDeviceCount = tvDeviceCount;
    this.tvDeviceName = tvDeviceName;
    this.tvLogin = tvLogin;
    this.tvMyDevice = tvMyDevice;
    this.tvMyVehicle = tvMyVehicle;
    this.tvNickName = tvNickName;
    this.tvNoVehicle = tvNoVehicle;
    this.tvTips = tvTips;
    this.tvVehicleCount = tvVehicleCount;
    this.tvVehicleName = tvVehicleName;
  }

  /**
   * root may be null; it is passed on to DataBindingUtil together with attachToRoot, unchanged.
   */
  @NonNull
  public static LayoutTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_tab_mine, root, attachToRoot);
  }
}
