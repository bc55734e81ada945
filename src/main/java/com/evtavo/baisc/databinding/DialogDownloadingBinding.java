/*
 * Binds the fifteen child views of the R.layout.dialog_downloading layout, under a RelativeLayout
 * root, to typed final fields. Either inflate overload builds the view tree and passes its root to
 * bind, which looks each view up by id in a fixed order and hands them all to the private
 * constructor. A single failed lookup makes bind throw rather than return a partly filled object,
 * so every field of a returned binding is non-null and refers to that one tree.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogDownloadingBinding implements ViewBinding {
  /**
   * The view bind was given, typed as RelativeLayout because bind casts it; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final RelativeLayout rlLicenseFail;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvRetry1;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvVelocity;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores the references.
   */
  private DialogDownloadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivClose1, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlDownload, @NonNull RelativeLayout rlLicenseFail,
      @NonNull TextView tvBottomTips, @NonNull TextView tvProgress, @NonNull TextView tvRetry,
      @NonNull TextView tvRetry1, @NonNull TextView tvTips, @NonNull TextView tvTips1,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvUpgrade,
      @NonNull TextView tvVelocity) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.progressBar = progressBar;
    this.rlDownload = rlDownload;
    this.rlLicenseFail = rlLicenseFail;
    this.tvBottomTips = tvBottomTips;
    this.tvProgress = tvProgress;
    this.tvRetry = tvRetry;
    this.tvRetry1 = tvRetry1;
    this.tvTips = tvTips;
    this.tvTips1 = tvTips1;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvUpgrade = tvUpgrade;
    this.tvVelocity = tvVelocity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: a non-null parent still supplies the root's layout parameters,
    // but attaching inside inflate would return the parent, and bind must receive the layout's own
    // root.
    View root = inflater.inflate(R.layout.dialog_downloading, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, so only the first
    // missing view is reported; falling through to the return means all fifteen were found.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches the root's child subtrees, not the root itself, and yields null
      // when no view carries the id; a view of another class under the id fails the assignment
      // with ClassCastException.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close1;
      ImageView ivClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_download;
      RelativeLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.rl_license_fail;
      RelativeLayout rlLicenseFail = ViewBindings.findChildViewById(rootView, id);
      if (rlLicenseFail == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_retry1;
      TextView tvRetry1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry1 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_velocity;
      TextView tvVelocity = ViewBindings.findChildViewById(rootView, id);
      if (tvVelocity == null) {
        break missingId;
      }

      // The cast assumes bind was given a RelativeLayout; any other root type fails here, after
      // every lookup has succeeded.
      return new DialogDownloadingBinding((RelativeLayout) rootView, ivClose, ivClose1, progressBar,
          rlDownload, rlLicenseFail, tvBottomTips, tvProgress, tvRetry, tvRetry1, tvTips, tvTips1,
          tvTitle, tvTitle1, tvUpgrade, tvVelocity);
    }
    // getResourceName turns the id left by the failing step into package:type/entry form, so a
    // missing iv_close1 yields a message ending in id/iv_close1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
