/*
 * Static entry points for the data-stream value row, whose base class holds the five child views
 * as public final fields (a CheckBox, two ImageViews and two TextViews) plus two bindable
 * variables, a BasicDataStreamBean and a DataStreamAdapterEvent. Callers inflate or bind through
 * the static overloads, which end in the base class's inflateInternal or bind with this layout's
 * id, and then pass values to setData and setEvent. The subclass marks which variable changed and
 * applies it on the next rebind, while the getters return the stored fields directly, so they
 * reflect the last setter call even before that rebind runs.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding class for R.layout.diag_item_datastrem_value. It is abstract, so inflate and bind return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class DiagItemDatastremValueBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from a view the subclass looked up by id; nothing reassigns it.
   */
  @NonNull
  public final android.widget.CheckBox cb;

  @NonNull
  public final android.widget.ImageView ivNotSelect;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView tvStandardValueLabel;

  @NonNull
  public final android.widget.TextView tvValue;

  /**
   * Written only by the subclass's setData; getData returns it unchanged, and it may be null.
   */
  @Bindable
  protected com.cnlaunch.diagnosemodule.bean.BasicDataStreamBean mData;

  /**
   * Written by setEvent; at rebind the subclass reads getShowGraphOrSelectClick from it to set the
   * root's click listener.
   */
  @Bindable
  protected com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamAdapter.DataStreamAdapterEvent mEvent;

  /**
   * Parameters come in alphabetical field order, not in the order of the layout's slot indices, so
   * the subclass must cast each slot to the matching position.
   */
  protected DiagItemDatastremValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cb,
      android.widget.ImageView ivNotSelect,
      android.widget.TextView title,
      android.widget.ImageView tvStandardValueLabel,
      android.widget.TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.ivNotSelect = ivNotSelect;
    this.title = title;
    this.tvStandardValueLabel = tvStandardValueLabel;
    this.tvValue = tvValue;
  }

  /**
   * Abstract so the subclass can mark a dirty bit and schedule a rebind along with storing the
   * value; null is accepted.
   */
  public abstract void setData(@Nullable com.cnlaunch.diagnosemodule.bean.BasicDataStreamBean data);

  @Nullable
  public com.cnlaunch.diagnosemodule.bean.BasicDataStreamBean getData() {
    return mData;
  }

  /**
   * The subclass stores the event, marks it dirty and schedules a rebind, which updates the root's
   * click listener.
   */
  public abstract void setEvent(@Nullable com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamAdapter.DataStreamAdapterEvent event);

  @Nullable
  public com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamAdapter.DataStreamAdapterEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static DiagItemDatastremValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null; otherwise the row is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagItemDatastremValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagItemDatastremValueBinding>inflateInternal(inflater, R.layout.diag_item_datastrem_value, root, attachToRoot, component);
  }

  @NonNull
  public static DiagItemDatastremValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagItemDatastremValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DiagItemDatastremValueBinding>inflateInternal(inflater, R.layout.diag_item_datastrem_value, null, false, component);
  }

  public static DiagItemDatastremValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagItemDatastremValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding was made for this layout.
    return (DiagItemDatastremValueBinding)bind(component, view, R.layout.diag_item_datastrem_value);
  }
}
