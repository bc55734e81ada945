/*
 * Gives typed access to the three TextViews of the rv_analysis_item layout under a LinearLayout
 * root. inflate delegates to bind, which checks each id in order and throws an exception naming
 * the first one missing.
 */
package com.evtavo.vinscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.vinscanner.R;

public final class RvAnalysisItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named like images, imgConfirm and imgEdit are bound as TextView. The layout must use
   * TextView or a subclass for them, or the lookup throws ClassCastException.
   */
  @NonNull
  public final TextView imgConfirm;

  @NonNull
  public final TextView imgEdit;

  @NonNull
  public final TextView tvVin;

  private RvAnalysisItemBinding(@NonNull LinearLayout rootView, @NonNull TextView imgConfirm,
      @NonNull TextView imgEdit, @NonNull TextView tvVin) {
    this.rootView = rootView;
    this.imgConfirm = imgConfirm;
    this.imgEdit = imgEdit;
    this.tvVin = tvVin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params derived from that parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_analysis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAnalysisItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_confirm;
      TextView imgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirm == null) {
        break missingId;
      }

      id = R.id.img_edit;
      TextView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tv_vin;
      TextView tvVin = ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new RvAnalysisItemBinding((LinearLayout) rootView, imgConfirm, imgEdit, tvVin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
