/*
 * Declares the abstract binding for the OEM add-on detail layout, which exposes no views beyond
 * the root that ViewDataBinding already holds. The protected constructor only forwards its
 * arguments to the base class. inflate builds an instance through DataBindingUtil for
 * R.layout.oem_add_on_detail_scene.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of oem_add_on_detail_scene, an OEM add-on's page, in the shape the data binding compiler generates.
 */
public abstract class OemAddOnDetailSceneBinding extends ViewDataBinding {
  protected OemAddOnDetailSceneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OemAddOnDetailSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.oem_add_on_detail_scene, root, attachToRoot);
  }
}
