/*
 * Holds typed references to the LinearLayout root and seven child views of the dialog_dtc_submit
 * layout, among them an EditText and a RecyclerView. The inflate overloads inflate that layout and
 * pass the root to bind. bind looks up each child by ID in a fixed order and then calls the
 * private constructor, or throws an exception that names the first ID that was not found. All
 * fields are final and set once.
 */
package com.belrelix.dollarfix.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.dollarfix.df51.home.R;

/**
 * 对应布局文件：dialog_dtc_submit.xml 定义 UI 中控件引用属性。
 */
public final class DialogDtcSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText descriptionEt;

  @NonNull
  public final TextView descriptionLengthT;

  @NonNull
  public final ImageView expandImg;

  @NonNull
  public final TextView feedbackT;

  @NonNull
  public final LinearLayout typeLl;

  @NonNull
  public final RecyclerView typeRv;

  @NonNull
  public final TextView typeT;

  /**
   * Only bind calls this, and only after checking every lookup for null, so no field of an
   * instance is ever null.
   */
  private DialogDtcSubmitBinding(@NonNull LinearLayout rootView, @NonNull EditText descriptionEt,
      @NonNull TextView descriptionLengthT, @NonNull ImageView expandImg,
      @NonNull TextView feedbackT, @NonNull LinearLayout typeLl, @NonNull RecyclerView typeRv,
      @NonNull TextView typeT) {
    this.rootView = rootView;
    this.descriptionEt = descriptionEt;
    this.descriptionLengthT = descriptionLengthT;
    this.expandImg = expandImg;
    this.feedbackT = feedbackT;
    this.typeLl = typeLl;
    this.typeRv = typeRv;
    this.typeT = typeT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDtcSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout parameters from any container
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDtcSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because the inflater would otherwise return parent
    // instead of the new root that bind needs. Passing parent still lets the root take layout
    // parameters suited to it.
    View root = inflater.inflate(R.layout.dialog_dtc_submit, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDtcSubmitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // The order of the lookups below decides which ID the exception reports when several are
    // absent: description_et is checked first and type_t last.
    missingId: {
      id = R.id.description_et;
      EditText descriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEt == null) {
        break missingId;
      }

      id = R.id.description_length_t;
      TextView descriptionLengthT = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLengthT == null) {
        break missingId;
      }

      id = R.id.expand_img;
      ImageView expandImg = ViewBindings.findChildViewById(rootView, id);
      if (expandImg == null) {
        break missingId;
      }

      id = R.id.feedback_t;
      TextView feedbackT = ViewBindings.findChildViewById(rootView, id);
      if (feedbackT == null) {
        break missingId;
      }

      id = R.id.type_ll;
      LinearLayout typeLl = ViewBindings.findChildViewById(rootView, id);
      if (typeLl == null) {
        break missingId;
      }

      id = R.id.type_rv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      id = R.id.type_t;
      TextView typeT = ViewBindings.findChildViewById(rootView, id);
      if (typeT == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogDtcSubmitBinding((LinearLayout) rootView, descriptionEt, descriptionLengthT,
          expandImg, feedbackT, typeLl, typeRv, typeT);
    }
    // The label break leaves id at the failed lookup, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
