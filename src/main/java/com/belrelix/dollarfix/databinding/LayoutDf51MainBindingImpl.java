/*
 * Finds the views of layout_df51_main once, hands them to LayoutDf51MainBinding and keeps a single
 * dirty flag. The static table gives each view that has an id a slot number. mapBindings walks the
 * view tree and fills 15 slots, with slot 0 holding the root LinearLayout. The layout has no
 * variables, so setVariable returns true for any id and stores nothing, and executeBindings only
 * clears the flag.
 */
package com.belrelix.dollarfix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnemex.echo.u.R;

/**
 * Data-binding implementation for a layout with no variables or expressions, in the shape the data
 * binding compiler generates; binding only clears the dirty flag.
 */
public class LayoutDf51MainBindingImpl extends LayoutDf51MainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The constructor reads each view back by these slot numbers, so changing a number means
    // changing the cast that reads that slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vp, 1);
    sViewsWithIds.put(R.id.rl_tab_home, 2);
    sViewsWithIds.put(R.id.iv_home, 3);
    sViewsWithIds.put(R.id.tv_home, 4);
    sViewsWithIds.put(R.id.rl_tab_service, 5);
    sViewsWithIds.put(R.id.iv_service, 6);
    sViewsWithIds.put(R.id.tv_service, 7);
    sViewsWithIds.put(R.id.ic_warm, 8);
    sViewsWithIds.put(R.id.rl_tab_customer, 9);
    sViewsWithIds.put(R.id.iv_customer, 10);
    sViewsWithIds.put(R.id.tv_customer, 11);
    sViewsWithIds.put(R.id.rl_tab_mine, 12);
    sViewsWithIds.put(R.id.iv_mine, 13);
    sViewsWithIds.put(R.id.tv_mine, 14);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set; the constructor's invalidateAll lowers the flag to a single bit.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutDf51MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root at 0 plus the 14 views that have ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private LayoutDf51MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (androidx.viewpager.widget.ViewPager) bindings[1]
    );
    // Slot 0 is the root, and its tag is cleared after mapping.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to the root view, so it can be looked up from that view later.
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough, since there is nothing to track but the layout as a whole.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from invalidateAll until executeBindings clears the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Uses the same lock as invalidateAll and hasPendingBindings, so a reader never sees a
    // half-done update.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
