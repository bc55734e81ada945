/*
 * Declares the binding type for layout_pid_loading and exposes its root LinearLayout as
 * pidLoading. inflate goes through DataBindingUtil, which asks the registered mappers, so this
 * layout yields a LayoutPidLoadingBindingImpl.
 */
package com.evtavo.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evtavo.baseres.R;

public abstract class LayoutPidLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout pidLoading;

  protected LayoutPidLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout pidLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pidLoading = pidLoading;
  }

  @NonNull
  public static LayoutPidLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, the view is inflated unattached and attachToRoot has no effect.
    return DataBindingUtil.inflate(inflater, R.layout.layout_pid_loading, root, attachToRoot);
  }
}
