/*
 * Gives typed access to the etCmd EditText and the send and tvResult TextViews of layout_test,
 * with a static inflate that hands inflation to DataBindingUtil.
 */
package com.belrelix.dollarfix.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belrelix.dollarfix.df51.service.R;

public abstract class LayoutTestBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCmd;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView tvResult;

  /**
   * Takes the views in the order the subclass passes them. The fields are final, so they are fixed
   * once the binding exists.
   */
  protected LayoutTestBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCmd, TextView send, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCmd = etCmd;
    this.send = send;
    this.tvResult = tvResult;
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_test, root, attachToRoot);
  }
}
