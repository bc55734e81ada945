/*
 * Holds typed references to title_t and value_t in the baseres_sonitem_v_vehicle_information
 * layout under a LinearLayout root. The inflate paths create the tree and pass it to bind, which
 * confirms both children exist before building the holder; a missing child ends in a
 * NullPointerException naming its resource.
 */
package com.evtavo.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baseres.R;

public final class BaseresSonitemVVehicleInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleT;

  @NonNull
  public final TextView valueT;

  private BaseresSonitemVVehicleInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleT, @NonNull TextView valueT) {
    this.rootView = rootView;
    this.titleT = titleT;
    this.valueT = valueT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseresSonitemVVehicleInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, so the result is a detached tree that the caller can
    // add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseresSonitemVVehicleInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, since addView below does it; attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.baseres_sonitem_v_vehicle_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseresSonitemVVehicleInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // title_t is checked first, so when both views are absent the exception names title_t.
    missingId: {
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

      // The root view is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException.
      return new BaseresSonitemVVehicleInformationBinding((LinearLayout) rootView, titleT, valueT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
