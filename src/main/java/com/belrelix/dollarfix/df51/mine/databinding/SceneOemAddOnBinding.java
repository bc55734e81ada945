/*
 * Gives typed access to the OEM add-on layout's one view with an id, a TextView. inflate builds
 * the layout through the data binding runtime, which returns the matching generated subclass.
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
 * Binding of scene_oem_add_on, the OEM add-on screen, in the shape the data binding compiler generates.
 */
public abstract class SceneOemAddOnBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOemAddOnTips;

  /**
   * The subclass passes in the view it found in the inflated tree; the local field count is
   * forwarded to the data binding base.
   */
  protected SceneOemAddOnBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvOemAddOnTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOemAddOnTips = tvOemAddOnTips;
  }

  @NonNull
  public static SceneOemAddOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.scene_oem_add_on, root, attachToRoot);
  }
}
