/*
 * Wraps the baseres_item_vehicle_information layout, whose LinearLayout root must contain a
 * RecyclerView with id sonRv and a TextView with id title_t. The inflate overloads create the tree
 * and delegate to bind. bind resolves both children and builds the holder, or throws naming the
 * first id it could not find.
 */
package com.evtavo.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baseres.R;

public final class BaseresItemVehicleInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sonRv;

  @NonNull
  public final TextView titleT;

  private BaseresItemVehicleInformationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sonRv, @NonNull TextView titleT) {
    this.rootView = rootView;
    this.sonRv = sonRv;
    this.titleT = titleT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseresItemVehicleInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseresItemVehicleInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is added only by the explicit addView; parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.baseres_item_vehicle_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseresItemVehicleInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // sonRv is checked before title_t, so if both are missing the message names sonRv.
    missingId: {
      id = R.id.sonRv;
      RecyclerView sonRv = ViewBindings.findChildViewById(rootView, id);
      if (sonRv == null) {
        break missingId;
      }

      id = R.id.title_t;
      TextView titleT = ViewBindings.findChildViewById(rootView, id);
      if (titleT == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new BaseresItemVehicleInformationBinding((LinearLayout) rootView, sonRv, titleT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
