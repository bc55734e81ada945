/*
 * Binds the six required child views of the baseres_item_o2_pid_son layout under a
 * ConstraintLayout root. The inflate overloads create the view tree and always finish through
 * bind. bind checks the children in declaration order and stops at the first one that is missing,
 * reporting it by resource name in a NullPointerException. When every lookup succeeds, the fields
 * are fixed for the holder's life and point into the tree returned by getRoot.
 */
package com.evtavo.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baseres.R;

public final class BaseresItemO2PidSonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView maxValueT;

  @NonNull
  public final TextView minValueT;

  @NonNull
  public final LinearLayout rangeLl;

  @NonNull
  public final ImageView stateImg;

  @NonNull
  public final TextView titleT;

  @NonNull
  public final TextView valueT;

  /**
   * Reachable only from bind, after every argument has been confirmed non-null.
   */
  private BaseresItemO2PidSonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView maxValueT, @NonNull TextView minValueT, @NonNull LinearLayout rangeLl,
      @NonNull ImageView stateImg, @NonNull TextView titleT, @NonNull TextView valueT) {
    this.rootView = rootView;
    this.maxValueT = maxValueT;
    this.minValueT = minValueT;
    this.rangeLl = rangeLl;
    this.stateImg = stateImg;
    this.titleT = titleT;
    this.valueT = valueT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseresItemO2PidSonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseresItemO2PidSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attachToRoot is false; when attachToParent is
    // true, addView attaches the root exactly once, and a null parent then throws.
    View root = inflater.inflate(R.layout.baseres_item_o2_pid_son, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseresItemO2PidSonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported: if both min_value_t and title_t are absent, the
    // break happens at min_value_t, and that id is the one named.
    missingId: {
      id = R.id.max_value_t;
      TextView maxValueT = ViewBindings.findChildViewById(rootView, id);
      if (maxValueT == null) {
        break missingId;
      }

      id = R.id.min_value_t;
      TextView minValueT = ViewBindings.findChildViewById(rootView, id);
      if (minValueT == null) {
        break missingId;
      }

      id = R.id.range_ll;
      LinearLayout rangeLl = ViewBindings.findChildViewById(rootView, id);
      if (rangeLl == null) {
        break missingId;
      }

      id = R.id.state_img;
      ImageView stateImg = ViewBindings.findChildViewById(rootView, id);
      if (stateImg == null) {
        break missingId;
      }

      id = R.id.title_t;
      TextView titleT = ViewBindings.findChildViewById(rootView, id);
      if (titleT == null) {
        break missingId;
      }

      id = R.id.value_t;
      TextView valueT = ViewBindings.findChildViewById(rootView, id);
      if (valueT == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root view is not a ConstraintLayout.
      return new BaseresItemO2PidSonBinding((ConstraintLayout) rootView, maxValueT, minValueT,
          rangeLl, stateImg, titleT, valueT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
