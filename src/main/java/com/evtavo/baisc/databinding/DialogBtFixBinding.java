/*
 * Binds the dialog_bt_fix layout, a RelativeLayout holding the same five child IDs that the
 * disconnected dialog uses, to a final object with one public field per child. A binding comes
 * either from inflating the layout or from passing an existing root to bind, and the inflate path
 * always finishes in bind. Construction happens only after every lookup succeeds, so a missing
 * child surfaces as an exception rather than as a null field.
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

public final class DialogBtFixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceDisconnected;

  @NonNull
  public final TextView deviceDisconnectedWarmmsg;

  @NonNull
  public final ImageView iconNull;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView reconnect;

  private DialogBtFixBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deviceDisconnected, @NonNull TextView deviceDisconnectedWarmmsg,
      @NonNull ImageView iconNull, @NonNull ImageView ivClose, @NonNull TextView reconnect) {
    this.rootView = rootView;
    this.deviceDisconnected = deviceDisconnected;
    this.deviceDisconnectedWarmmsg = deviceDisconnectedWarmmsg;
    this.iconNull = iconNull;
    this.ivClose = ivClose;
    this.reconnect = reconnect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBtFixBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBtFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bt_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBtFixBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first null one ends the search, so later children
    // are not queried once an earlier one is missing.
    missingId: {
      id = R.id.deviceDisconnected;
      TextView deviceDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (deviceDisconnected == null) {
        break missingId;
      }

      id = R.id.deviceDisconnectedWarmmsg;
      TextView deviceDisconnectedWarmmsg = ViewBindings.findChildViewById(rootView, id);
      if (deviceDisconnectedWarmmsg == null) {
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

      id = R.id.reconnect;
      TextView reconnect = ViewBindings.findChildViewById(rootView, id);
      if (reconnect == null) {
        break missingId;
      }

      // The root must be a RelativeLayout because it is cast here; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new DialogBtFixBinding((RelativeLayout) rootView, deviceDisconnected,
          deviceDisconnectedWarmmsg, iconNull, ivClose, reconnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
