/*
 * Builds the login binding from the inflated tree. The static table gives twenty-four ids slots 1
 * to 24, and mapBindings fills a twenty-five-entry array with the root LinearLayout at slot 0. The
 * private constructor casts each slot into the base constructor's field-ordered parameters. After
 * that the binding's state is a single dirty bit, guarded by the instance lock, which
 * invalidateAll sets and schedules, executeBindings clears and hasPendingBindings reads.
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
public class SceneLoginBindingImpl extends SceneLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots follow this table, not field names: adding an id means a new slot here, a larger count
    // in mapBindings, and a matching cast in the base-constructor call.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_login_title, 2);
    sViewsWithIds.put(R.id.tv_login_tips, 3);
    sViewsWithIds.put(R.id.ll_email, 4);
    sViewsWithIds.put(R.id.iv_email, 5);
    sViewsWithIds.put(R.id.et_email, 6);
    sViewsWithIds.put(R.id.iv_clean, 7);
    sViewsWithIds.put(R.id.ll_psw, 8);
    sViewsWithIds.put(R.id.iv_psw, 9);
    sViewsWithIds.put(R.id.et_psw, 10);
    sViewsWithIds.put(R.id.iv_see, 11);
    sViewsWithIds.put(R.id.psw_yzm_et, 12);
    sViewsWithIds.put(R.id.tv_forget_psw, 13);
    sViewsWithIds.put(R.id.btn_login, 14);
    sViewsWithIds.put(R.id.btn_verification_code_login, 15);
    sViewsWithIds.put(R.id.btn_get_code, 16);
    sViewsWithIds.put(R.id.btn_resend, 17);
    sViewsWithIds.put(R.id.btn_password_login, 18);
    sViewsWithIds.put(R.id.tv_cant_receve_code, 19);
    sViewsWithIds.put(R.id.rl_agreement, 20);
    sViewsWithIds.put(R.id.rb_en, 21);
    sViewsWithIds.put(R.id.tv_agreement, 22);
    sViewsWithIds.put(R.id.tv_no_account, 23);
    sViewsWithIds.put(R.id.tv_create_now, 24);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Nonzero so the binding reads as pending; the constructor's invalidateAll sets it to 0x1 before
   * any pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SceneLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 is the highest slot, 24, plus one for the root's slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private SceneLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: the first argument, btnGetCode, is slot 16 (btn_get_code), the eighth, ivBack, is
    // slot 1, and the last, tvNoAccount, is slot 23. A wrong slot here puts a view under the wrong
    // field or fails the cast.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[15]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (com.maning.pswedittextlibrary.MNPasswordEditText) bindings[12]
        , (android.widget.CheckBox) bindings[21]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[23]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the layout tag mapBindings used to find the root; setRootTag then stores this binding
    // on the root view.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist; every id is answered true and ignored.
    return true;
  }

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
