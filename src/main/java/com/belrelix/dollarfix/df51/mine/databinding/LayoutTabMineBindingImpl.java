/*
 * Builds the Mine tab binding from an inflated view tree. mapBindings fills a twenty-three-slot
 * array: slot 0 is the root LinearLayout and slots 1 to 22 hold the ids registered in
 * sViewsWithIds. The private constructor casts those twenty-two slots into the base fields. The
 * rest of the class only tracks one dirty bit: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Data-binding implementation for a layout with no variables or expressions, in the shape the data
 * binding compiler generates; binding only clears the dirty flag.
 */
public class LayoutTabMineBindingImpl extends LayoutTabMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots are numbered in the order the ids appear here, from ll_user_info at 1 to rv_mine at
    // 22, and the casts in the private constructor depend on these numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_user_info, 1);
    sViewsWithIds.put(R.id.iv_user_icon, 2);
    sViewsWithIds.put(R.id.tv_login, 3);
    sViewsWithIds.put(R.id.tv_tips, 4);
    sViewsWithIds.put(R.id.tv_nick_name, 5);
    sViewsWithIds.put(R.id.rl_my_device, 6);
    sViewsWithIds.put(R.id.tv_my_device, 7);
    sViewsWithIds.put(R.id.tv_device_count, 8);
    sViewsWithIds.put(R.id.device_no_adapter_added, 9);
    sViewsWithIds.put(R.id.ll_has_device, 10);
    sViewsWithIds.put(R.id.iv_device_type, 11);
    sViewsWithIds.put(R.id.tv_device_name, 12);
    sViewsWithIds.put(R.id.iv_connected_tag, 13);
    sViewsWithIds.put(R.id.rl_my_vehicle, 14);
    sViewsWithIds.put(R.id.tv_my_vehicle, 15);
    sViewsWithIds.put(R.id.tv_vehicle_count, 16);
    sViewsWithIds.put(R.id.tv_no_vehicle, 17);
    sViewsWithIds.put(R.id.ll_has_vehicle, 18);
    sViewsWithIds.put(R.id.iv_vehicle_type, 19);
    sViewsWithIds.put(R.id.tv_vehicle_name, 20);
    sViewsWithIds.put(R.id.iv_vehicle_selected, 21);
    sViewsWithIds.put(R.id.rv_mine, 22);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutTabMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 covers slot 0 for the root and slots 1 to 22 for the mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private LayoutTabMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts are listed in the base constructor's alphabetical order, so the slots come out of
    // sequence. For example, deviceNoAdapterAdded reads slot 9 and ivConnectedTag reads slot 13,
    // matching R.id.device_no_adapter_added and R.id.iv_connected_tag above.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[20]
    );
    // The root gets no public field; it is kept here, and its tag is cleared before setRootTag
    // links the root view to this binding.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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

  /**
   * Returns true for every id without storing anything, since the class keeps no variable fields.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  /**
   * Returning false means no observed-field change ever asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
