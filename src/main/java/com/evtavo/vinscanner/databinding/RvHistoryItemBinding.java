/*
 * Gives typed access to the five views of the rv_history_item layout under a ConstraintLayout
 * root. Either inflate overload ends in bind, which looks up img_history_confirm,
 * img_history_delete, tv_time, tv_vin and v_line in that order. It builds the instance only if all
 * are present, and reports the first absent id in the thrown exception.
 */
package com.evtavo.vinscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.vinscanner.R;

public final class RvHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgHistoryConfirm;

  @NonNull
  public final AppCompatImageView imgHistoryDelete;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVin;

  /**
   * Typed as plain View, so any view class declared under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private RvHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgHistoryConfirm, @NonNull AppCompatImageView imgHistoryDelete,
      @NonNull TextView tvTime, @NonNull TextView tvVin, @NonNull View vLine) {
    this.rootView = rootView;
    this.imgHistoryConfirm = imgHistoryConfirm;
    this.imgHistoryDelete = imgHistoryDelete;
    this.tvTime = tvTime;
    this.tvVin = tvVin;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; when attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.rv_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: if tv_time were missing, the two image lookups succeed, id is set to R.id.tv_time,
    // and its lookup returns null. The block then exits, so tv_vin and v_line are never searched.
    missingId: {
      id = R.id.img_history_confirm;
      AppCompatImageView imgHistoryConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryConfirm == null) {
        break missingId;
      }

      id = R.id.img_history_delete;
      AppCompatImageView imgHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryDelete == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vin;
      TextView tvVin = ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new RvHistoryItemBinding((ConstraintLayout) rootView, imgHistoryConfirm,
          imgHistoryDelete, tvTime, tvVin, vLine);
    }
    // getResourceName gives the full name of the id, so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
