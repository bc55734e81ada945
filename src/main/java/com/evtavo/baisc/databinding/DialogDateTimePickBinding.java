/*
 * Binds dialog_date_time_pick, a RelativeLayout containing a DateTimePicker from the imported
 * date_time_picker package, a close ImageView and a confirm TextView, to a final object. Both
 * inflate overloads end in bind, which resolves the three children by ID before constructing
 * anything, so no field of a returned binding is null.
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

import com.loper7.date_time_picker.DateTimePicker;
import com.evtavo.baisc.R;

public final class DialogDateTimePickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DateTimePicker datetimepicker;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  private DialogDateTimePickBinding(@NonNull RelativeLayout rootView,
      @NonNull DateTimePicker datetimepicker, @NonNull ImageView ivClose,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.datetimepicker = datetimepicker;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller decides where the root is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date_time_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimePickBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path that carries the ID
    // that was not found. For instance, a layout lacking tv_confirm passes the first two checks
    // and fails with id equal to R.id.tv_confirm.
    missingId: {
      id = R.id.datetimepicker;
      DateTimePicker datetimepicker = ViewBindings.findChildViewById(rootView, id);
      if (datetimepicker == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casting the root requires it to be a RelativeLayout.
      return new DialogDateTimePickBinding((RelativeLayout) rootView, datetimepicker, ivClose,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
