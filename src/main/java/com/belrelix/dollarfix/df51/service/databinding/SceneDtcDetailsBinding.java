/*
 * Exposes the five TextViews of scene_dtc_details (tvBrand, tvCause, tvCode, tvDesc and
 * tvSolution) and inflates that layout through DataBindingUtil.
 */
package com.belrelix.dollarfix.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belrelix.dollarfix.df51.service.R;

public abstract class SceneDtcDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCause;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSolution;

  /**
   * The parameters come in alphabetical order of the field names, not in the layout's slot order,
   * so the subclass must reorder its array when calling this. Because all five are TextViews, a
   * mismatch would not fail any cast and would silently swap fields.
   */
  protected SceneDtcDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBrand, TextView tvCause, TextView tvCode, TextView tvDesc, TextView tvSolution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBrand = tvBrand;
    this.tvCause = tvCause;
    this.tvCode = tvCode;
    this.tvDesc = tvDesc;
    this.tvSolution = tvSolution;
  }

  @NonNull
  public static SceneDtcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.scene_dtc_details, root, attachToRoot);
  }
}
