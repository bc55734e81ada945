/*
 * Holds typed references to the RelativeLayout root and six child views of the dialog_vehicle_list
 * layout, including a RecyclerView and two LinearLayouts. The inflate overloads inflate that
 * layout and pass the root to bind. bind resolves each child by ID in a fixed order and then calls
 * the private constructor. If any lookup fails, it throws instead, naming the first missing ID.
 * The references are final, so one instance stays tied to one inflated view tree.
 */
package com.belrelix.dollarfix.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.dollarfix.df51.home.R;

/**
 * 对应布局文件：dialog_vehicle_list.xml 定义 UI 中控件引用属性。
 */
public final class DialogVehicleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLoginNow;

  /**
   * Private so that instances come only from bind, which checks every child for null first.
   */
  private DialogVehicleListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout ll, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rv,
      @NonNull TextView tvEdit, @NonNull TextView tvLoginNow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ll = ll;
    this.llEmpty = llEmpty;
    this.rv = rv;
    this.tvEdit = tvEdit;
    this.tvLoginNow = tvLoginNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root itself; bind needs that root, not
    // the parent the inflater would return on true.
    View root = inflater.inflate(R.layout.dialog_vehicle_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Lookups run in the order the fields are declared, so when several IDs are absent the
    // exception reports iv_close before ll, ll before ll_empty, and so on.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_login_now;
      TextView tvLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNow == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new DialogVehicleListBinding((RelativeLayout) rootView, ivClose, ll, llEmpty, rv,
          tvEdit, tvLoginNow);
    }
    // id still holds the lookup that failed, and getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
