/*
 * Binding for the help layout with one public field, a feedback text view, inflated through
 * DataBindingUtil.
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
 * Binding of scene_help, the help screen, in the shape the data binding compiler generates.
 */
public abstract class SceneHelpBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFeedback;

  /**
   * _localFieldCount is how many observable fields the base tracks; the subclass passes 0.
   */
  protected SceneHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFeedback = tvFeedback;
  }

  @NonNull
  public static SceneHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater; the binding class comes from the layout id.
    return DataBindingUtil.inflate(inflater, R.layout.scene_help, root, attachToRoot);
  }
}
