/*
 * Base binding for layout_freeze_frame, exposing no views by id. The constructor only forwards to
 * ViewDataBinding, and inflate has DataBindingUtil build the binding for that layout under root.
 */
package com.belrelix.dollarfix.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belrelix.dollarfix.df51.service.R;

public abstract class LayoutFreezeFrameBinding extends ViewDataBinding {
  protected LayoutFreezeFrameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFreezeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_freeze_frame, root, attachToRoot);
  }
}
