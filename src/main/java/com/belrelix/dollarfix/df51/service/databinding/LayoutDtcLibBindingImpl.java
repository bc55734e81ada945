/*
 * Builds the binding for layout_dtc_lib in three steps. The static table gives each view id a
 * slot, mapBindings walks the view tree into a 28-slot array, and the private constructor hands
 * the slots to the parent's fields. Slot 0 is the root LinearLayout and slots 1 to 27 are the
 * views with ids. With no variables in the layout, binding never writes to a view and reduces to
 * tracking one dirty bit.
 */
package com.belrelix.dollarfix.df51.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.service.R;

/**
 * Data-binding implementation for a layout with no variables or expressions, in the shape the data
 * binding compiler generates; binding only clears the dirty flag.
 */
public class LayoutDtcLibBindingImpl extends LayoutDtcLibBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot. The slots must be unique and below the 28 passed to mapBindings;
    // for example, key_0 lands in slot 20 and key_del in slot 27.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.psw_et, 1);
    sViewsWithIds.put(R.id.ll_retype, 2);
    sViewsWithIds.put(R.id.tv_retype, 3);
    sViewsWithIds.put(R.id.tv_empty, 4);
    sViewsWithIds.put(R.id.rv, 5);
    sViewsWithIds.put(R.id.ll_keybord, 6);
    sViewsWithIds.put(R.id.key_p, 7);
    sViewsWithIds.put(R.id.key_c, 8);
    sViewsWithIds.put(R.id.key_b, 9);
    sViewsWithIds.put(R.id.key_u, 10);
    sViewsWithIds.put(R.id.key_1, 11);
    sViewsWithIds.put(R.id.key_2, 12);
    sViewsWithIds.put(R.id.key_3, 13);
    sViewsWithIds.put(R.id.key_4, 14);
    sViewsWithIds.put(R.id.key_5, 15);
    sViewsWithIds.put(R.id.key_6, 16);
    sViewsWithIds.put(R.id.key_7, 17);
    sViewsWithIds.put(R.id.key_8, 18);
    sViewsWithIds.put(R.id.key_9, 19);
    sViewsWithIds.put(R.id.key_0, 20);
    sViewsWithIds.put(R.id.key_a, 21);
    sViewsWithIds.put(R.id.key_small_b, 22);
    sViewsWithIds.put(R.id.key_small_c, 23);
    sViewsWithIds.put(R.id.key_d, 24);
    sViewsWithIds.put(R.id.key_e, 25);
    sViewsWithIds.put(R.id.key_f, 26);
    sViewsWithIds.put(R.id.key_del, 27);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1 before any bind.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutDtcLibBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 28 slots: the root in slot 0 plus the 27 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private LayoutDtcLibBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. key0 takes bindings[20]
    // because R.id.key_0 was mapped to 20, and keyB takes bindings[9] from key_b.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (com.maning.pswedittextlibrary.MNPasswordEditText) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the root carried for mapping once slot 0 holds it.
    this.mboundView0.setTag(null);
    // Ties the root view to this binding so DataBindingUtil can find the binding from the view.
    setRootTag(root);
    // Marks the binding dirty so a first bind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Taken under the binding's lock, as hasPendingBindings and executeBindings also take it.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings clears the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id but stores nothing, since the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view needs writing; clearing the flag is the whole bind and ends the pending state.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
