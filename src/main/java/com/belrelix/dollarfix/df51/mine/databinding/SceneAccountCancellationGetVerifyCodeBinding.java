/*
 * Declares the abstract binding for the account cancellation verification-code layout, exposing
 * three TextViews, an ImageView and an MNPasswordEditText, all found at inflation. The protected
 * constructor sets each final field once from the subclass's arguments. inflate builds an instance
 * through DataBindingUtil for R.layout.scene_account_cancellation_get_verify_code.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of scene_account_cancellation_get_verify_code, the code step of account cancellation, in the shape the data binding compiler generates.
 */
public abstract class SceneAccountCancellationGetVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cannotReceiveCodeT;

  @NonNull
  public final TextView emailT;

  @NonNull
  public final TextView getCodeT;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MNPasswordEditText pswYzmEt;

  /**
   * Arguments follow alphabetical field order. The three TextViews share a type, so the subclass
   * must pass cannotReceiveCodeT, emailT and getCodeT in that order, or they would bind to the
   * wrong fields without a compile error.
   */
  protected SceneAccountCancellationGetVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cannotReceiveCodeT, TextView emailT, TextView getCodeT, ImageView ivBack, MNPasswordEditText pswYzmEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cannotReceiveCodeT = cannotReceiveCodeT;
    this.emailT = emailT;
    this.getCodeT = getCodeT;
    this.ivBack = ivBack;
    this.pswYzmEt = pswYzmEt;
  }

  @NonNull
  public static SceneAccountCancellationGetVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.scene_account_cancellation_get_verify_code, root, attachToRoot);
  }
}
