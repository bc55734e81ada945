/*
 * Gives typed access to the eleven views of the activity_main layout, whose root is a
 * ConstraintLayout. Both inflate overloads funnel into bind, which can also take a view that is
 * already inflated. bind looks each id up in a fixed order and constructs the instance only when
 * every lookup succeeds; otherwise it throws. Fields are final, so the references never change
 * after construction.
 */
package com.evtavo.vinscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.vinscanner.CameraMaskView;
import com.evtavo.vinscanner.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraMaskView cameraMask;

  @NonNull
  public final PreviewView cameraPreview;

  /**
   * The two guidelines are ConstraintLayout positioning helpers, but they are looked up like any
   * other view, so the layout must still declare them or bind fails.
   */
  @NonNull
  public final Guideline guidelineScannerLeft;

  @NonNull
  public final Guideline guidelineScannerRight;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final AppCompatImageView imgTakePhoto;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFlashLight;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final View vScannerBottom;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull CameraMaskView cameraMask,
      @NonNull PreviewView cameraPreview, @NonNull Guideline guidelineScannerLeft,
      @NonNull Guideline guidelineScannerRight, @NonNull AppCompatImageView imgPreview,
      @NonNull AppCompatImageView imgTakePhoto, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivFlashLight, @NonNull RecyclerView rvResult,
      @NonNull NestedScrollView scrollContent, @NonNull View vScannerBottom) {
    this.rootView = rootView;
    this.cameraMask = cameraMask;
    this.cameraPreview = cameraPreview;
    this.guidelineScannerLeft = guidelineScannerLeft;
    this.guidelineScannerRight = guidelineScannerRight;
    this.imgPreview = imgPreview;
    this.imgTakePhoto = imgTakePhoto;
    this.ivBack = ivBack;
    this.ivFlashLight = ivFlashLight;
    this.rvResult = rvResult;
    this.scrollContent = scrollContent;
    this.vScannerBottom = vScannerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view, and the explicit addView below then attaches it. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id holds exactly the first
    // missing view and later views are never looked up. For example, if the layout lacked iv_back,
    // the six lookups before it succeed, id becomes R.id.iv_back, that lookup returns null, and
    // the exception below names iv_back.
    missingId: {
      id = R.id.camera_mask;
      // findChildViewById searches the root's descendants, and the generic result is cast to the
      // declared type at assignment. A view of the wrong class therefore throws ClassCastException
      // rather than being treated as missing.
      CameraMaskView cameraMask = ViewBindings.findChildViewById(rootView, id);
      if (cameraMask == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.guideline_scanner_left;
      Guideline guidelineScannerLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScannerLeft == null) {
        break missingId;
      }

      id = R.id.guideline_scanner_right;
      Guideline guidelineScannerRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScannerRight == null) {
        break missingId;
      }

      id = R.id.img_preview;
      AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.img_take_photo;
      AppCompatImageView imgTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_flash_light;
      AppCompatImageView ivFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLight == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.v_scanner_bottom;
      View vScannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (vScannerBottom == null) {
        break missingId;
      }

      // The cast assumes the root of activity_main is a ConstraintLayout; a different root class
      // fails here with ClassCastException after all lookups pass.
      return new ActivityMainBinding((ConstraintLayout) rootView, cameraMask, cameraPreview,
          guidelineScannerLeft, guidelineScannerRight, imgPreview, imgTakePhoto, ivBack,
          ivFlashLight, rvResult, scrollContent, vScannerBottom);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view
    // rather than a number; the NullPointerException signals that a required non-null field could
    // not be filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
