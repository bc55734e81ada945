/*
 * Binds dialog_device_notdetected, a RelativeLayout root, to a final object exposing three
 * TextViews (addDeviceWarmmsg, addItNow, deviceNotDetected) and two ImageViews (iconNull,
 * iv_close). Inflation through either overload hands the new root to bind, and bind can also take
 * a root inflated elsewhere. The constructor runs only after each of the five lookups returns a
 * view, so callers can use every field without null checks.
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

public final class DialogDeviceNotdetectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addDeviceWarmmsg;

  @NonNull
  public final TextView addItNow;

  @NonNull
  public final TextView deviceNotDetected;

  @NonNull
  public final ImageView iconNull;

  @NonNull
  public final ImageView ivClose;

  private DialogDeviceNotdetectedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addDeviceWarmmsg, @NonNull TextView addItNow,
      @NonNull TextView deviceNotDetected, @NonNull ImageView iconNull,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.addDeviceWarmmsg = addDeviceWarmmsg;
    this.addItNow = addItNow;
    this.deviceNotDetected = deviceNotDetected;
    this.iconNull = iconNull;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceNotdetectedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceNotdetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_notdetected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceNotdetectedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it names the child that failed. The
    // block is left early and later IDs are not searched.
    missingId: {
      id = R.id.addDeviceWarmmsg;
      TextView addDeviceWarmmsg = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceWarmmsg == null) {
        break missingId;
      }

      id = R.id.addItNow;
      TextView addItNow = ViewBindings.findChildViewById(rootView, id);
      if (addItNow == null) {
        break missingId;
      }

      id = R.id.deviceNotDetected;
      TextView deviceNotDetected = ViewBindings.findChildViewById(rootView, id);
      if (deviceNotDetected == null) {
        break missingId;
      }

      id = R.id.iconNull;
      ImageView iconNull = ViewBindings.findChildViewById(rootView, id);
      if (iconNull == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new DialogDeviceNotdetectedBinding((RelativeLayout) rootView, addDeviceWarmmsg,
          addItNow, deviceNotDetected, iconNull, ivClose);
    }
    // getResourceName turns the numeric ID into a package:id/entry name, so a layout lacking
    // iv_close yields a message ending in :id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
