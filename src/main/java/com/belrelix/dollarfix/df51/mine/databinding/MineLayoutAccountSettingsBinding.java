/*
 * Declares the abstract binding for the account settings layout, exposing six views found at
 * inflation: two LinearLayout rows, a RelativeLayout row, an ImageView and two TextViews. The
 * protected constructor sets each final field once from the subclass's arguments. inflate builds
 * an instance through DataBindingUtil for R.layout.mine_layout_account_settings.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of mine_layout_account_settings, the account settings, in the shape the data binding compiler generates.
 */
public abstract class MineLayoutAccountSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deleteAccountLl;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout llPswChange;

  @NonNull
  public final RelativeLayout rlUserName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUserName;

  /**
   * Arguments follow alphabetical field order. The two LinearLayouts share a type, and so do the
   * two TextViews, so swapping either pair would still compile but bind the wrong views.
   */
  protected MineLayoutAccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout deleteAccountLl, ImageView ivUserIcon, LinearLayout llPswChange, RelativeLayout rlUserName, TextView tvEmail, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAccountLl = deleteAccountLl;
    this.ivUserIcon = ivUserIcon;
    this.llPswChange = llPswChange;
    this.rlUserName = rlUserName;
    this.tvEmail = tvEmail;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static MineLayoutAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.mine_layout_account_settings, root, attachToRoot);
  }
}
