/*
 * Wraps the six required views of the item_pid_son layout under a ConstraintLayout root. Inflating
 * with or without a parent ends in bind. bind finds each child by id in turn and builds the
 * holder, or throws a NullPointerException naming the first id that has no matching view.
 */
package com.evtavo.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baseres.R;

public final class ItemPidSonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseline;

  @NonNull
  public final ImageView imperial;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVal;

  /**
   * Only bind calls this, and by then every argument has been found.
   */
  private ItemPidSonBinding(@NonNull ConstraintLayout rootView, @NonNull View baseline,
      @NonNull ImageView imperial, @NonNull RelativeLayout rl, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit, @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.baseline = baseline;
    this.imperial = imperial;
    this.rl = rl;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPidSonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPidSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attachment under the caller's control; with attachToParent true,
    // the parent must not be null.
    View root = inflater.inflate(R.layout.item_pid_son, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPidSonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is reassigned before each lookup, a break reports the view being searched at that
    // moment; e.g. a layout missing only tv_val reaches the last step and names R.id.tv_val.
    missingId: {
      id = R.id.baseline;
      View baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.imperial;
      ImageView imperial = ViewBindings.findChildViewById(rootView, id);
      if (imperial == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = ViewBindings.findChildViewById(rootView, id);
      if (tvVal == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new ItemPidSonBinding((ConstraintLayout) rootView, baseline, imperial, rl, tvTitle,
          tvUnit, tvVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
