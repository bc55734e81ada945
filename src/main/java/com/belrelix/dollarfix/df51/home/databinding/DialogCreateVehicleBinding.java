/*
 * Holds typed references to the LinearLayout root and twelve child views of the
 * dialog_create_vehicle layout, so callers reach them without repeated lookups. Callers get an
 * instance from one of the two inflate methods, which inflate that layout and hand the root to
 * bind, or by calling bind directly on a root inflated elsewhere. bind resolves the children by ID
 * in a fixed order. It then either passes all of them to the private constructor or throws an
 * exception that names the first ID it could not find. Every field is final, so the references
 * never change after construction.
 */
package com.belrelix.dollarfix.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.dollarfix.df51.home.R;

/**
 * 对应布局文件：dialog_create_vehicle.xml 定义 UI 中控件引用属性。
 */
public final class DialogCreateVehicleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given root to LinearLayout, so a
   * layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout llMakeYear;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvMakeDesc;

  @NonNull
  public final TextView tvMakeValue;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVin;

  @NonNull
  public final TextView tvYearDesc;

  @NonNull
  public final TextView tvYearValue;

  /**
   * Private so that bind is the only way to build an instance. bind checks each lookup for null
   * before calling here, so every field is known to be non-null.
   */
  private DialogCreateVehicleBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivClose, @NonNull ImageView ivEdit, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout llMakeYear, @NonNull TextView tvCreate,
      @NonNull TextView tvMakeDesc, @NonNull TextView tvMakeValue, @NonNull TextView tvTips,
      @NonNull TextView tvVin, @NonNull TextView tvYearDesc, @NonNull TextView tvYearValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.llMakeYear = llMakeYear;
    this.tvCreate = tvCreate;
    this.tvMakeDesc = tvMakeDesc;
    this.tvMakeValue = tvMakeValue;
    this.tvTips = tvTips;
    this.tvVin = tvVin;
    this.tvYearDesc = tvYearDesc;
    this.tvYearValue = tvYearValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container. Use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static DialogCreateVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so the root gets layout
    // parameters suited to it. With true, the inflater would return parent instead of the new root
    // that bind needs, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_create_vehicle, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateVehicleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Breaking out of this labelled block skips the return and leaves id holding the ID that
    // failed. For example, if iv_edit is absent, barrier and iv_close succeed, id ends as
    // R.id.iv_edit, and the exception names that view.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_make_year;
      ConstraintLayout llMakeYear = ViewBindings.findChildViewById(rootView, id);
      if (llMakeYear == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_make_desc;
      TextView tvMakeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeDesc == null) {
        break missingId;
      }

      id = R.id.tv_make_value;
      TextView tvMakeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeValue == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_vin;
      TextView tvVin = ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      id = R.id.tv_year_desc;
      TextView tvYearDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYearDesc == null) {
        break missingId;
      }

      id = R.id.tv_year_value;
      TextView tvYearValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYearValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the root itself to be a
      // LinearLayout.
      return new DialogCreateVehicleBinding((LinearLayout) rootView, barrier, ivClose, ivEdit,
          ivIcon, llMakeYear, tvCreate, tvMakeDesc, tvMakeValue, tvTips, tvVin, tvYearDesc,
          tvYearValue);
    }
    // Turns the failing numeric ID into its resource name, so the message names the view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
