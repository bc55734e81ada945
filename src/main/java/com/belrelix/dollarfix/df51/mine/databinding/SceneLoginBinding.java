/*
 * Holds the login layout's views as public fields: email and password rows with their fields and
 * icons, an MNPasswordEditText, an agreement row with a CheckBox, and TextView buttons for login,
 * get code, resend, password login and verification-code login. It also holds several tip and link
 * texts. The concrete binding fills them from the inflated tree, and inflate creates it through
 * DataBindingUtil.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of scene_login, the login screen, in the shape the data binding compiler generates.
 */
public abstract class SceneLoginBinding extends ViewDataBinding {
  /**
   * Buttons here are TextViews, not Button, so only TextView methods are available on them.
   */
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnPasswordLogin;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final TextView btnVerificationCodeLogin;

  /**
   * Email and password fields are plain EditTexts; the Impl supplies etEmail from slot 6 and etPsw
   * from slot 10.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPsw;

  @NonNull
  public final ImageView ivSee;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPsw;

  /**
   * Declared as the library's MNPasswordEditText; its slot in the Impl, 12, must hold that class.
   */
  @NonNull
  public final MNPasswordEditText pswYzmEt;

  @NonNull
  public final CheckBox rbEn;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCantReceveCode;

  @NonNull
  public final TextView tvCreateNow;

  @NonNull
  public final TextView tvForgetPsw;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvNoAccount;

  /**
   * Twenty-four views arrive in field-name order, which differs from slot order; the Impl passes
   * slot 16 first for btnGetCode and slot 23 last for tvNoAccount.
   */
  protected SceneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnGetCode, TextView btnLogin, TextView btnPasswordLogin, TextView btnResend, TextView btnVerificationCodeLogin, EditText etEmail, EditText etPsw, ImageView ivBack, ImageView ivClean, ImageView ivEmail, ImageView ivPsw, ImageView ivSee, LinearLayout llEmail, LinearLayout llPsw, MNPasswordEditText pswYzmEt, CheckBox rbEn, RelativeLayout rlAgreement, TextView tvAgreement, TextView tvCantReceveCode, TextView tvCreateNow, TextView tvForgetPsw, TextView tvLoginTips, TextView tvLoginTitle, TextView tvNoAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.btnPasswordLogin = btnPasswordLogin;
    this.btnResend = btnResend;
    this.btnVerificationCodeLogin = btnVerificationCodeLogin;
    this.etEmail = etEmail;
    this.etPsw = etPsw;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.ivEmail = ivEmail;
    this.ivPsw = ivPsw;
    this.ivSee = ivSee;
    this.llEmail = llEmail;
    this.llPsw = llPsw;
    this.pswYzmEt = pswYzmEt;
    this.rbEn = rbEn;
    this.rlAgreement = rlAgreement;
    this.tvAgreement = tvAgreement;
    this.tvCantReceveCode = tvCantReceveCode;
    this.tvCreateNow = tvCreateNow;
    this.tvForgetPsw = tvForgetPsw;
    this.tvLoginTips = tvLoginTips;
    this.tvLoginTitle = tvLoginTitle;
    this.tvNoAccount = tvNoAccount;
  }

  @NonNull
  public static SceneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater; the binding class comes from the layout id, and the
    // result type is inferred at the call site.
    return DataBindingUtil.inflate(inflater, R.layout.scene_login, root, attachToRoot);
  }
}
