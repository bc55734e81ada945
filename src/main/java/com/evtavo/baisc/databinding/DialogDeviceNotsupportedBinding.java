/*
 * Wraps dialog_device_notsupported, a RelativeLayout root, exposing four TextViews
 * (deviceNotSupported, enhancedDiagnoseDesc, enhancedDiagnoseWarnmsg, tv_buy) and the iv_close
 * ImageView as final fields. Callers either inflate the layout, which always ends in bind, or call
 * bind on a root they already hold. bind resolves all five IDs before constructing, so any
 * returned binding has every field set.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogDeviceNotsupportedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceNotSupported;

  @NonNull
  public final TextView enhancedDiagnoseDesc;

  @NonNull
  public final TextView enhancedDiagnoseWarnmsg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBuy;

  private DialogDeviceNotsupportedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deviceNotSupported, @NonNull TextView enhancedDiagnoseDesc,
      @NonNull TextView enhancedDiagnoseWarnmsg, @NonNull ImageView ivClose,
      @NonNull TextView tvBuy) {
    this.rootView = rootView;
    this.deviceNotSupported = deviceNotSupported;
    this.enhancedDiagnoseDesc = enhancedDiagnoseDesc;
    this.enhancedDiagnoseWarnmsg = enhancedDiagnoseWarnmsg;
    this.ivClose = ivClose;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceNotsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceNotsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout's own root as the return value.
    // The manual addView below then requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_device_notsupported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceNotsupportedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order and stop at the first miss. For example, a layout missing both
    // enhancedDiagnoseWarnmsg and tv_buy reports only enhancedDiagnoseWarnmsg, since it is checked
    // earlier.
    missingId: {
      id = R.id.deviceNotSupported;
      TextView deviceNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (deviceNotSupported == null) {
        break missingId;
      }

      id = R.id.enhancedDiagnoseDesc;
      TextView enhancedDiagnoseDesc = ViewBindings.findChildViewById(rootView, id);
      if (enhancedDiagnoseDesc == null) {
        break missingId;
      }

      id = R.id.enhancedDiagnoseWarnmsg;
      TextView enhancedDiagnoseWarnmsg = ViewBindings.findChildViewById(rootView, id);
      if (enhancedDiagnoseWarnmsg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so bind needs that root type.
      return new DialogDeviceNotsupportedBinding((RelativeLayout) rootView, deviceNotSupported,
          enhancedDiagnoseDesc, enhancedDiagnoseWarnmsg, ivClose, tvBuy);
    }
    // The failed id is converted to its resource name for the message, which therefore names the
    // exact child absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
