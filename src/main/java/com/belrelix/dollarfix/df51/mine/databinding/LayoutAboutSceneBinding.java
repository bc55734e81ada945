/*
 * Holds direct references to the about layout's app icon, name and version texts and five
 * clickable rows, and offers a static inflate that returns a concrete binding for that layout.
 * Callers inflate once and then read the public fields. The fields are final and are set only
 * through the protected constructor, which a subclass calls with views it has already looked up.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of layout_about_scene, the about screen, in the shape the data binding compiler generates.
 */
public abstract class LayoutAboutSceneBinding extends ViewDataBinding {
  /**
   * Each field is non-null because the subclass fills it from a view found in the inflated tree.
   */
  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llDislike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llPrivacyAgreement;

  @NonNull
  public final LinearLayout llServiceAgreement;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersionName;

  /**
   * Views arrive in alphabetical field order, so the subclass must pass them in that order.
   * _localFieldCount goes to ViewDataBinding, and the subclass passes 0 because no observable
   * fields are tracked.
   */
  protected LayoutAboutSceneBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAppIcon, LinearLayout llDislike, LinearLayout llLike, LinearLayout llPrivacyAgreement, LinearLayout llServiceAgreement, LinearLayout llUserAgreement, TextView tvAppName, TextView tvAppVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppIcon = ivAppIcon;
    this.llDislike = llDislike;
    this.llLike = llLike;
    this.llPrivacyAgreement = llPrivacyAgreement;
    this.llServiceAgreement = llServiceAgreement;
    this.llUserAgreement = llUserAgreement;
    this.tvAppName = tvAppName;
    this.tvAppVersionName = tvAppVersionName;
  }

  @NonNull
  public static LayoutAboutSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil resolves R.layout.layout_about_scene to its concrete binding class and
    // returns it typed as this base. When attachToRoot is true, the inflated view is also added to
    // root.
    return DataBindingUtil.inflate(inflater, R.layout.layout_about_scene, root, attachToRoot);
  }
}
