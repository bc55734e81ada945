/*
 * Exposes the RecyclerView of the layout_tab_service layout as a typed field and inflates that
 * layout through DataBindingUtil. LayoutTabServiceBindingImpl maps the views and fills the field
 * through the protected constructor.
 */
package com.belrelix.dollarfix.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belrelix.dollarfix.df51.service.R;

public abstract class LayoutTabServiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvService;

  protected LayoutTabServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvService = rvService;
  }

  @NonNull
  public static LayoutTabServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the binding object for this layout id, and the generic return is cast
    // to this type. With attachToRoot true, the inflated view is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.layout_tab_service, root, attachToRoot);
  }
}
