/*
 * Gives typed access to the two TextViews, title_t and value_t, inside the
 * baseres_sonitem_h_vehicle_information layout, whose root is a LinearLayout. Inflation always
 * ends in bind, which either returns a complete holder or throws naming the absent id.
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

public final class BaseresSonitemHVehicleInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleT;

  @NonNull
  public final TextView valueT;

  private BaseresSonitemHVehicleInformationBinding(@NonNull LinearLayout rootView,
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
  public static BaseresSonitemHVehicleInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseresSonitemHVehicleInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here only shapes layout params; the optional attach happens on the next
    // lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.baseres_sonitem_h_vehicle_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseresSonitemHVehicleInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If title_t is found but value_t is not, id is left at R.id.value_t and the message names
    // that view.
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

      // Fails with ClassCastException unless the root view is a LinearLayout.
      return new BaseresSonitemHVehicleInformationBinding((LinearLayout) rootView, titleT, valueT);
    }
    // The numeric id is converted back to its resource name purely for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
