/*
 * Holds typed references to the seven child views of the baseres_item_monitor_test layout, which
 * has a ConstraintLayout root. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up every required child by id and creates the holder only when all of them are found;
 * otherwise it throws with the name of the first missing id. Callers then read the public final
 * fields and getRoot for as long as that view tree lives.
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

public final class BaseresItemMonitorTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idT;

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
   * Private, so an instance can only come from bind, which has already found every view it passes
   * in.
   */
  private BaseresItemMonitorTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView idT,
      @NonNull TextView maxValueT, @NonNull TextView minValueT, @NonNull LinearLayout rangeLl,
      @NonNull ImageView stateImg, @NonNull TextView titleT, @NonNull TextView valueT) {
    this.rootView = rootView;
    this.idT = idT;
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
  public static BaseresItemMonitorTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseresItemMonitorTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it while
    // attachment stays with the addView below; parent must be non-null whenever attachToParent is
    // true, because it is dereferenced there.
    View root = inflater.inflate(R.layout.baseres_item_monitor_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseresItemMonitorTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was absent: if
    // range_ll is missing, id holds R.id.range_ll and state_img, title_t and value_t are never
    // searched.
    missingId: {
      id = R.id.id_t;
      TextView idT = ViewBindings.findChildViewById(rootView, id);
      if (idT == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type fails
      // here with ClassCastException.
      return new BaseresItemMonitorTestBinding((ConstraintLayout) rootView, idT, maxValueT,
          minValueT, rangeLl, stateImg, titleT, valueT);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
