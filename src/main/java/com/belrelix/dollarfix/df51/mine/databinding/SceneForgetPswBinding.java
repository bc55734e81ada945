/*
 * Declares the forgotten-password layout's views as public fields: back and email icons, an email
 * row with its text field, a plain password field, an MNPasswordEditText, title and tip texts, and
 * get-code and resend buttons built as TextViews. inflate creates the concrete binding through
 * DataBindingUtil.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of scene_forget_psw, the forgotten-password screen, in the shape the data binding compiler generates.
 */
public abstract class SceneForgetPswBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final LinearLayout llEmail;

  /**
   * Typed as the library's MNPasswordEditText rather than EditText, so the subclass cast for its
   * slot must match that class.
   */
  @NonNull
  public final MNPasswordEditText pswYzmEt;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvRegisterTips;

  /**
   * Arguments arrive in field-name order; the Impl supplies slots 9, 10, 6, 7, 1, 5, 4, 8, 2 and
   * 3.
   */
  protected SceneForgetPswBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnGetCode, TextView btnResend, EditText etEmail, EditText etPsw, ImageView ivBack, ImageView ivEmail, LinearLayout llEmail, MNPasswordEditText pswYzmEt, TextView tvLoginTitle, TextView tvRegisterTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnResend = btnResend;
    this.etEmail = etEmail;
    this.etPsw = etPsw;
    this.ivBack = ivBack;
    this.ivEmail = ivEmail;
    this.llEmail = llEmail;
    this.pswYzmEt = pswYzmEt;
    this.tvLoginTitle = tvLoginTitle;
    this.tvRegisterTips = tvRegisterTips;
  }

  @NonNull
  public static SceneForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater; the result type is inferred at the call site.
    return DataBindingUtil.inflate(inflater, R.layout.scene_forget_psw, root, attachToRoot);
  }
}
