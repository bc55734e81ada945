/*
 * Exposes the password-change layout's views as final public fields: the old-password row and
 * field, two new-password fields, a tip text, an error text and a submit text. inflate builds the
 * concrete binding through DataBindingUtil, which fills them.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of scene_change_psw, the password change screen, in the shape the data binding compiler generates.
 */
public abstract class SceneChangePswBinding extends ViewDataBinding {
  @NonNull
  public final EditText etOldPsw;

  @NonNull
  public final EditText etPsw1;

  @NonNull
  public final EditText etPsw2;

  @NonNull
  public final LinearLayout llOldPsw;

  @NonNull
  public final TextView tvErrMsg;

  @NonNull
  public final TextView tvPswInputTips;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameters follow field-name order; the Impl supplies them from slots 2, 3, 4, 1, 6, 5 and 7
   * in turn.
   */
  protected SceneChangePswBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etOldPsw, EditText etPsw1, EditText etPsw2, LinearLayout llOldPsw, TextView tvErrMsg, TextView tvPswInputTips, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOldPsw = etOldPsw;
    this.etPsw1 = etPsw1;
    this.etPsw2 = etPsw2;
    this.llOldPsw = llOldPsw;
    this.tvErrMsg = tvErrMsg;
    this.tvPswInputTips = tvPswInputTips;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static SceneChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the binding class from the layout id; attachToRoot works as in
    // LayoutInflater.
    return DataBindingUtil.inflate(inflater, R.layout.scene_change_psw, root, attachToRoot);
  }
}
