/*
 * Gives typed, non-null references to the seventeen child views of the
 * R.layout.dialog_report_filter layout under a LinearLayout root. The inflate overloads build the
 * tree and pass its root to bind; bind looks up each child by id in a fixed order and either
 * returns a fully populated binding or throws naming the first id it could not find. Nothing here
 * sets text, listeners or adapters; that work is left to whoever holds the public fields.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogReportFilterBinding implements ViewBinding {
  /**
   * Holds the view bind received; the cast in bind means it is always a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btEnhancedDiagnosis;

  @NonNull
  public final Button btnEndTime;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button confirmBt;

  @NonNull
  public final Button dataStreamBt;

  @NonNull
  public final Button freezeFrameBt;

  @NonNull
  public final Button o2SensorMonitorBt;

  @NonNull
  public final Button obdScanBt;

  @NonNull
  public final Button onBoardMonitoringTestBt;

  @NonNull
  public final Button resetBt;

  @NonNull
  public final Button smogTestBt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final Button vehicleInformationBt;

  /**
   * Declared as RecyclerView, so a view of another class under vehicle_rv makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView vehicleRv;

  @NonNull
  public final TextView vehicleTv;

  /**
   * Reachable only from bind, after all seventeen lookups have returned non-null views; it only
   * stores them.
   */
  private DialogReportFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btEnhancedDiagnosis, @NonNull Button btnEndTime, @NonNull Button btnStartDate,
      @NonNull ImageView closeIv, @NonNull Button confirmBt, @NonNull Button dataStreamBt,
      @NonNull Button freezeFrameBt, @NonNull Button o2SensorMonitorBt, @NonNull Button obdScanBt,
      @NonNull Button onBoardMonitoringTestBt, @NonNull Button resetBt,
      @NonNull Button smogTestBt, @NonNull TextView titleTv, @NonNull TextView tvDate,
      @NonNull Button vehicleInformationBt, @NonNull RecyclerView vehicleRv,
      @NonNull TextView vehicleTv) {
    this.rootView = rootView;
    this.btEnhancedDiagnosis = btEnhancedDiagnosis;
    this.btnEndTime = btnEndTime;
    this.btnStartDate = btnStartDate;
    this.closeIv = closeIv;
    this.confirmBt = confirmBt;
    this.dataStreamBt = dataStreamBt;
    this.freezeFrameBt = freezeFrameBt;
    this.o2SensorMonitorBt = o2SensorMonitorBt;
    this.obdScanBt = obdScanBt;
    this.onBoardMonitoringTestBt = onBoardMonitoringTestBt;
    this.resetBt = resetBt;
    this.smogTestBt = smogTestBt;
    this.titleTv = titleTv;
    this.tvDate = tvDate;
    this.vehicleInformationBt = vehicleInformationBt;
    this.vehicleRv = vehicleRv;
    this.vehicleTv = vehicleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is built without a container's layout parameters and is left for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, which
    // bind needs; a non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_report_filter, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block straight to the throw, skipping the
    // constructor; the return inside is reached only if every lookup found its view.
    missingId: {
      id = R.id.bt_enhanced_diagnosis;
      // findChildViewById searches below rootView, not rootView itself, and returns null for an id
      // no view carries.
      Button btEnhancedDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (btEnhancedDiagnosis == null) {
        break missingId;
      }

      id = R.id.btn_end_time;
      Button btnEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.btn_start_date;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_bt;
      Button confirmBt = ViewBindings.findChildViewById(rootView, id);
      if (confirmBt == null) {
        break missingId;
      }

      id = R.id.data_stream_bt;
      Button dataStreamBt = ViewBindings.findChildViewById(rootView, id);
      if (dataStreamBt == null) {
        break missingId;
      }

      id = R.id.freeze_frame_bt;
      Button freezeFrameBt = ViewBindings.findChildViewById(rootView, id);
      if (freezeFrameBt == null) {
        break missingId;
      }

      // Order matters for error messages: if both o2_sensor_monitor_bt and reset_bt are absent,
      // the break here stops the search, so only o2_sensor_monitor_bt is named.
      id = R.id.o2_sensor_monitor_bt;
      Button o2SensorMonitorBt = ViewBindings.findChildViewById(rootView, id);
      if (o2SensorMonitorBt == null) {
        break missingId;
      }

      id = R.id.obd_scan_bt;
      Button obdScanBt = ViewBindings.findChildViewById(rootView, id);
      if (obdScanBt == null) {
        break missingId;
      }

      id = R.id.on_board_monitoring_test_bt;
      Button onBoardMonitoringTestBt = ViewBindings.findChildViewById(rootView, id);
      if (onBoardMonitoringTestBt == null) {
        break missingId;
      }

      id = R.id.reset_bt;
      Button resetBt = ViewBindings.findChildViewById(rootView, id);
      if (resetBt == null) {
        break missingId;
      }

      id = R.id.smog_test_bt;
      Button smogTestBt = ViewBindings.findChildViewById(rootView, id);
      if (smogTestBt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.vehicle_information_bt;
      Button vehicleInformationBt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInformationBt == null) {
        break missingId;
      }

      id = R.id.vehicle_rv;
      RecyclerView vehicleRv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRv == null) {
        break missingId;
      }

      id = R.id.vehicle_tv;
      TextView vehicleTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; otherwise it fails here
      // with ClassCastException.
      return new DialogReportFilterBinding((LinearLayout) rootView, btEnhancedDiagnosis, btnEndTime,
          btnStartDate, closeIv, confirmBt, dataStreamBt, freezeFrameBt, o2SensorMonitorBt, obdScanBt,
          onBoardMonitoringTestBt, resetBt, smogTestBt, titleTv, tvDate, vehicleInformationBt,
          vehicleRv, vehicleTv);
    }
    // id still holds the step that broke out; getResourceName gives its package:type/entry name,
    // so the message ends with, for example, id/vehicle_rv when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
