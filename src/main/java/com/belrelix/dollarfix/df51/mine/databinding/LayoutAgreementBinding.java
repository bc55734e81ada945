/*
 * Wraps layout_agreement, whose only referenced view is one TextView for an agreement's text, and
 * inflates it through DataBindingUtil.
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
 * Binding of layout_agreement, an agreement's text, in the shape the data binding compiler generates.
 */
public abstract class LayoutAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * Stores the single content view the subclass found, for direct access.
   */
  protected LayoutAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the concrete binding that DataBindingUtil finds for R.layout.layout_agreement, typed
    // as this base class.
    return DataBindingUtil.inflate(inflater, R.layout.layout_agreement, root, attachToRoot);
  }
}
