/*
 * Binds the feedback form by mapping sixteen child view ids to array slots. mapBindings collects
 * those views plus the root into a seventeen-slot array, and the constructor casts each slot into
 * the base fields in the base constructor's order. A dirty flag guarded by the instance lock is
 * set when the binding is built, which requests a rebind.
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
public class LayoutFeedbackHomeSceneBindingImpl extends LayoutFeedbackHomeSceneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the order ids were added here, from rg at 1 to tv_submit at 16. The
    // constructor's casts depend on these exact numbers.
    sViewsWithIds.put(R.id.rg, 1);
    sViewsWithIds.put(R.id.rb_0, 2);
    sViewsWithIds.put(R.id.rb_1, 3);
    sViewsWithIds.put(R.id.rb_2, 4);
    sViewsWithIds.put(R.id.ll_following_conditions, 5);
    sViewsWithIds.put(R.id.tv_check, 6);
    sViewsWithIds.put(R.id.tv_no_yet, 7);
    sViewsWithIds.put(R.id.ll_input_info, 8);
    sViewsWithIds.put(R.id.et_brand, 9);
    sViewsWithIds.put(R.id.et_vhicle_model, 10);
    sViewsWithIds.put(R.id.ll_detiles, 11);
    sViewsWithIds.put(R.id.et_problem, 12);
    sViewsWithIds.put(R.id.rv_imgs, 13);
    sViewsWithIds.put(R.id.rb_upload, 14);
    sViewsWithIds.put(R.id.et_contact, 15);
    sViewsWithIds.put(R.id.tv_submit, 16);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutFeedbackHomeSceneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the sixteen mapped ids plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private LayoutFeedbackHomeSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two fields as a trace: etBrand, first in the base order, reads bindings[9] because
    // R.id.et_brand was given 9. rg, twelfth in the base order, reads bindings[1]. Each cast must
    // match the view's class in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[15]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.CheckBox) bindings[14]
        , (android.widget.RadioGroup) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[16]
    );
    // Slot 0 is the root LinearLayout. It is kept privately here, and callers reach the root
    // through getRoot().
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag and requests a rebind, so executeBindings runs once after construction.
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
      // Returns true from construction until the first executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is accepted and the value is dropped.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only resets the flag. This binding writes to no view in the form.
      mDirtyFlags = 0;
    }
  }
}
