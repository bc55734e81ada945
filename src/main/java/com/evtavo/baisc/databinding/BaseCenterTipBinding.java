/*
 * Gives the tip dialog's title, message and two buttons typed, final, non-null fields so callers
 * reach them without lookups; a subclass finds the views and handles binding.
 */
package com.evtavo.baisc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of base_center_tip, in the shape the data binding compiler generates.
 */
public abstract class BaseCenterTipBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvMessageTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the views arrive
   * already found and are only stored.
   */
  protected BaseCenterTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, TextView tvMessageTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvMessageTips = tvMessageTips;
    this.tvTitle = tvTitle;
  }
}
