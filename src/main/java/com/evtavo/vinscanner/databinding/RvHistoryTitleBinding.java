/*
 * Gives typed access to the AppCompatImageView img_refresh and the TextView tv_title of the
 * rv_history_title layout under a ConstraintLayout root. inflate delegates to bind, which requires
 * both ids and throws an exception naming the first one absent.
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

public final class RvHistoryTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgRefresh;

  @NonNull
  public final TextView tvTitle;

  private RvHistoryTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgRefresh = imgRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHistoryTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // img_refresh is checked first, so a layout missing both views reports img_refresh. tv_title
    // shares its id with the dialog layout, but the search stays within this root.
    missingId: {
      id = R.id.img_refresh;
      AppCompatImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new RvHistoryTitleBinding((ConstraintLayout) rootView, imgRefresh, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
