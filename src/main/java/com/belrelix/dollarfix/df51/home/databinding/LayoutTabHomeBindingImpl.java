/*
 * Gives the home tab layout's binding its view fields and its pending-work state. The static table
 * assigns each id'd view a slot, and mapBindings fills an array of 17 slots from the root view.
 * The private constructor hands slots 1 to 16 to the base class and keeps slot 0 as the root
 * RelativeLayout. With no variables, the dirty flag is the only state: the constructor sets it
 * through invalidateAll, which asks for a rebind, and executeBindings clears it. So
 * hasPendingBindings is true only between those two calls.
 */
package com.belrelix.dollarfix.df51.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.home.R;

/**
 * Data-binding implementation for a layout with no variables or expressions, in the shape the data
 * binding compiler generates; binding only clears the dirty flag.
 */
public class LayoutTabHomeBindingImpl extends LayoutTabHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers here must match the casts in the private constructor: for example tv_voltage
    // goes to slot 7, which the constructor casts to TextView and passes as the last view
    // argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_flash_light, 1);
    sViewsWithIds.put(R.id.tv_vehicle, 2);
    sViewsWithIds.put(R.id.iv_add_device, 3);
    sViewsWithIds.put(R.id.iv_connect_status, 4);
    sViewsWithIds.put(R.id.tv_connect_status, 5);
    sViewsWithIds.put(R.id.lt_car, 6);
    sViewsWithIds.put(R.id.tv_voltage, 7);
    sViewsWithIds.put(R.id.tv_fuel, 8);
    sViewsWithIds.put(R.id.fuel_unit, 9);
    sViewsWithIds.put(R.id.ll_read_codes, 10);
    sViewsWithIds.put(R.id.ll_dash_board, 11);
    sViewsWithIds.put(R.id.ll_data_stream, 12);
    sViewsWithIds.put(R.id.tv_df_diagnose, 13);
    sViewsWithIds.put(R.id.rl_oil_price, 14);
    sViewsWithIds.put(R.id.tv_oil_price, 15);
    sViewsWithIds.put(R.id.iv_ad, 16);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
   * invalidateAll narrows it to one bit.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutTabHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots: slot 0 for the root plus the 16 ids in sViewsWithIds; sIncludes is null, so no
    // included layout is bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private LayoutTabHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields, which is why onFieldChange has nothing to react
    // to and returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag mapBindings read from the root, then setRootTag ties the root view to this
    // binding so DataBindingUtil can find it from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value counts as pending; one bit is enough because there are no expressions
      // to track apart.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id, so callers see every variable as accepted although none is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is written to the views, so binding only marks the work done; the lock is the same
    // one invalidateAll and hasPendingBindings take.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
