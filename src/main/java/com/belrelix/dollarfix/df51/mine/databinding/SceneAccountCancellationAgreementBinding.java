/*
 * Declares the abstract binding for the account cancellation agreement layout, exposing two
 * TextViews and a CheckBox found at inflation. The protected constructor sets each final field
 * once from the subclass's arguments. inflate builds an instance through DataBindingUtil for
 * R.layout.scene_account_cancellation_agreement.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of scene_account_cancellation_agreement, the first step of account cancellation, in the shape the data binding compiler generates.
 */
public abstract class SceneAccountCancellationAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountCancellationNoticeT;

  @NonNull
  public final TextView accountCancellationT;

  @NonNull
  public final CheckBox agreeCb;

  /**
   * The two TextView arguments share a type, so their order here, accountCancellationNoticeT first
   * and then accountCancellationT, must match what the subclass passes, or the fields would swap
   * without any error.
   */
  protected SceneAccountCancellationAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountCancellationNoticeT, TextView accountCancellationT, CheckBox agreeCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCancellationNoticeT = accountCancellationNoticeT;
    this.accountCancellationT = accountCancellationT;
    this.agreeCb = agreeCb;
  }

  @NonNull
  public static SceneAccountCancellationAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.scene_account_cancellation_agreement, root, attachToRoot);
  }
}
