/*
 * Wraps the dialog_bt_disconnected layout so callers reach its RelativeLayout root and five
 * identified children through final fields instead of repeated lookups. Both inflate overloads end
 * in bind, which is also the entry point for a view that is already inflated. bind resolves the
 * children in a fixed order and builds the binding only when all five are found, so every field of
 * a returned instance is non-null.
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

public final class DialogBtDisconnectedBinding implements ViewBinding {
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

  private DialogBtDisconnectedBinding(@NonNull RelativeLayout rootView,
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
  public static DialogBtDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBtDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached by the inflater, so parent can still
    // supply layout parameters while the method keeps the layout's own root. Attaching is then
    // done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bt_disconnected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBtDisconnectedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's ID. For
    // example, if only iconNull is absent, the first two lookups pass and id is R.id.iconNull when
    // the error below is built.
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

      return new DialogBtDisconnectedBinding((RelativeLayout) rootView, deviceDisconnected,
          deviceDisconnectedWarmmsg, iconNull, ivClose, reconnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
