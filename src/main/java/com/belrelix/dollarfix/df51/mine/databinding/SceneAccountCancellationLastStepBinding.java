/*
 * Holds the two text views of the final account-cancellation step as public fields and inflates
 * that layout through DataBindingUtil, which creates the concrete binding that fills them.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of scene_account_cancellation_last_step, the last step of account cancellation, in the shape the data binding compiler generates.
 */
public abstract class SceneAccountCancellationLastStepBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTips;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0.
   */
  protected SceneAccountCancellationLastStepBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvOk, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOk = tvOk;
    this.tvTips = tvTips;
  }

  @NonNull
  public static SceneAccountCancellationLastStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater; the result type is inferred, so the layout must map
    // to this binding class.
    return DataBindingUtil.inflate(inflater, R.layout.scene_account_cancellation_last_step, root, attachToRoot);
  }
}
