/*
 * Exposes the rv RecyclerView and the tvCity and tvCountry TextViews of scene_oil_price, and
 * inflates that layout through DataBindingUtil.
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
import androidx.recyclerview.widget.RecyclerView;
import com.belrelix.dollarfix.df51.service.R;

public abstract class SceneOilPriceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  /**
   * Takes rv, tvCity and tvCountry in that order, the reverse of their slots 3, 2 and 1 in the
   * subclass table, so the subclass reads its array backwards when calling this.
   */
  protected SceneOilPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TextView tvCity, TextView tvCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
  }

  @NonNull
  public static SceneOilPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil chooses the binding object returned here from the layout id.
    return DataBindingUtil.inflate(inflater, R.layout.scene_oil_price, root, attachToRoot);
  }
}
