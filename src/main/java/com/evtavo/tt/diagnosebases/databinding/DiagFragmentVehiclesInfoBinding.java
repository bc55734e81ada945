/*
 * Inflates diag_fragment_vehicles_info, or attaches to an existing tree from it, and exposes five
 * of its views as public final fields: one Button and four TextViews. The subclass constructor
 * hands over all five views, cast from its mapped array, and this class only stores them. The
 * shorter inflate and bind overloads add DataBindingUtil.getDefaultComponent() and call the longer
 * overloads. The longer overloads pass this layout's id to inflateInternal or
 * ViewDataBinding.bind.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding class for R.layout.diag_fragment_vehicles_info. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagFragmentVehiclesInfoBinding extends ViewDataBinding {
  /**
   * Filled from slot 5 of the subclass's mapped array and never reassigned.
   */
  @NonNull
  public final android.widget.Button btnDiagnose;

  @NonNull
  public final android.widget.TextView tvMake;

  @NonNull
  public final android.widget.TextView tvModel;

  /**
   * Filled from slot 1; the other TextViews use slots 2, 3 and 4.
   */
  @NonNull
  public final android.widget.TextView tvVin;

  @NonNull
  public final android.widget.TextView tvYear;

  /**
   * Parameters come in field-name order, so their order differs from the slot order; the subclass
   * must cast each slot to the type at its position.
   */
  protected DiagFragmentVehiclesInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnDiagnose,
      android.widget.TextView tvMake,
      android.widget.TextView tvModel,
      android.widget.TextView tvVin,
      android.widget.TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDiagnose = btnDiagnose;
    this.tvMake = tvMake;
    this.tvModel = tvModel;
    this.tvVin = tvVin;
    this.tvYear = tvYear;
  }

  @NonNull
  public static DiagFragmentVehiclesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; when attachToRoot is false it only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentVehiclesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentVehiclesInfoBinding>inflateInternal(inflater, R.layout.diag_fragment_vehicles_info, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentVehiclesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagFragmentVehiclesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the caller is left to attach getRoot() to a container.
    return ViewDataBinding.<DiagFragmentVehiclesInfoBinding>inflateInternal(inflater, R.layout.diag_fragment_vehicles_info, null, false, component);
  }

  /**
   * view should be the root of a diag_fragment_vehicles_info tree; all five fields of the result
   * point into that tree.
   */
  public static DiagFragmentVehiclesInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentVehiclesInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the base bind to this type.
    return (DiagFragmentVehiclesInfoBinding)bind(component, view, R.layout.diag_fragment_vehicles_info);
  }
}
