/*
 * Holds four child views of layout_elm_dtcdetail, an ImageView and three TextViews, as public
 * final fields filled by the constructor in field-name order. inflate builds the concrete binding
 * for that layout through DataBindingUtil and casts it to this class.
 */
package com.belrelix.dollarfix.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belrelix.dollarfix.df51.home.R;

public abstract class LayoutElmDtcdetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView dtcReason;

  @NonNull
  public final TextView dtcTitle;

  @NonNull
  public final ImageView dtcTypeIcon;

  @NonNull
  public final TextView dtcTypeTxt;

  /**
   * LayoutElmDtcdetailBindingImpl passes slots 4, 3, 1 and 2 here, so dtcReason gets the view in
   * the last slot.
   */
  protected LayoutElmDtcdetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dtcReason, TextView dtcTitle, ImageView dtcTypeIcon, TextView dtcTypeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtcReason = dtcReason;
    this.dtcTitle = dtcTitle;
    this.dtcTypeIcon = dtcTypeIcon;
    this.dtcTypeTxt = dtcTypeTxt;
  }

  @NonNull
  public static LayoutElmDtcdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_elm_dtcdetail, root, attachToRoot);
  }
}
