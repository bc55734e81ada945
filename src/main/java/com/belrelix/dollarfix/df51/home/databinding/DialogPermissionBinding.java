/*
 * Holds typed references to the RelativeLayout root and five child views of the dialog_permission
 * layout: one ImageView and four TextViews. Both inflate methods inflate that layout and delegate
 * to bind. bind looks each child up by ID and builds the instance only if all five are found.
 * Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.belrelix.dollarfix.df51.home.databinding;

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

import com.belrelix.dollarfix.df51.home.R;

/**
 * 对应布局文件：dialog_permission.xml 定义 UI 中控件引用属性。
 */
public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView openPermissions;

  @NonNull
  public final TextView permissionWarmmsg;

  @NonNull
  public final TextView permissions;

  @NonNull
  public final TextView warming;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private DialogPermissionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView openPermissions, @NonNull TextView permissionWarmmsg,
      @NonNull TextView permissions, @NonNull TextView warming) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.openPermissions = openPermissions;
    this.permissionWarmmsg = permissionWarmmsg;
    this.permissions = permissions;
    this.warming = warming;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the new root rather than parent;
    // attaching, if wanted, happens below.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's ID. For example,
    // if permissions is absent, the three lookups before it succeed and the exception names
    // permissions.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.openPermissions;
      TextView openPermissions = ViewBindings.findChildViewById(rootView, id);
      if (openPermissions == null) {
        break missingId;
      }

      id = R.id.permissionWarmmsg;
      TextView permissionWarmmsg = ViewBindings.findChildViewById(rootView, id);
      if (permissionWarmmsg == null) {
        break missingId;
      }

      id = R.id.permissions;
      TextView permissions = ViewBindings.findChildViewById(rootView, id);
      if (permissions == null) {
        break missingId;
      }

      id = R.id.warming;
      TextView warming = ViewBindings.findChildViewById(rootView, id);
      if (warming == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be that type or this
      // throws ClassCastException.
      return new DialogPermissionBinding((RelativeLayout) rootView, ivClose, openPermissions,
          permissionWarmmsg, permissions, warming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
