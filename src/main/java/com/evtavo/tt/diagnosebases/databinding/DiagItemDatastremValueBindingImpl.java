/*
 * Concrete binding for the data-stream value row: a static table maps five child view ids to slots
 * 1 to 5 of the array mapBindings fills, with slot 0 the root LinearLayout, and the private
 * constructor passes those slots to the base class. Setters store a variable, set its dirty bit
 * (0x1 data, 0x2 event, with 0x4 marking a full invalidation) and schedule a rebind.
 * executeBindings takes and clears the bits under the lock, then resets the root's click listener
 * when the event or a full invalidation is pending. Only the event reaches a view; data is kept
 * for getData and property listeners.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.BR;
import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding implementation in the shape the data binding compiler generates: variables data and
 * event; the root's click listener is event.showGraphOrSelectClick.
 */
public class DiagItemDatastremValueBindingImpl extends DiagItemDatastremValueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers here are the indices the constructor casts: title 1, tv_value 2,
    // tv_standard_value_label 3, cb 4, iv_not_select 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.tv_value, 2);
    sViewsWithIds.put(R.id.tv_standard_value_label, 3);
    sViewsWithIds.put(R.id.cb, 4);
    sViewsWithIds.put(R.id.iv_not_select, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DiagItemDatastremValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: index 0 for the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DiagItemDatastremValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base constructor's parameter order, so cb comes from slot 4 and title from
    // slot 1; changing the table or this order alone puts the wrong view, or the wrong type, in a
    // field.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves 0x4 pending so the first executeBindings writes the click listener, which is null
    // while no event has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bits with 0x4, which the 0x6 mask in executeBindings treats like an
      // event change.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false so the caller learns the variable is not part of this layout; a
    // value of the wrong type makes the cast throw ClassCastException.
    if (BR.data == variableId) {
      setData((com.cnlaunch.diagnosemodule.bean.BasicDataStreamBean) variable);
      return true;
    }
    if (BR.event == variableId) {
      setEvent((com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamAdapter.DataStreamAdapterEvent) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable com.cnlaunch.diagnosemodule.bean.BasicDataStreamBean data) {
    this.mData = data;
    synchronized (this) {
      // OR-ing keeps a pending event or full-invalidation bit from being lost.
      mDirtyFlags |= 0x1L;
    }
    // Property listeners hear of the change before the scheduled rebind runs.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void setEvent(@Nullable com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamAdapter.DataStreamAdapterEvent event) {
    this.mEvent = event;
    synchronized (this) {
      // OR-ing preserves any data or full-invalidation bit already pending.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.event);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Example: after setData alone the snapshot is 0x1, and 0x1 & 0x6 is 0, so the listener is
    // left as it was; after setEvent it is 0x2, and the listener is read from the event.
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the bits under the lock means a setter running concurrently leaves its
      // bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamAdapter.DataStreamAdapterEvent event = mEvent;
    android.view.View.OnClickListener eventShowGraphOrSelectClick = null;
    if ((dirtyFlags & 0x6L) != 0) {
      // A null event leaves the listener null, which removes any click listener set on the root
      // earlier.
      if (event != null) {
        eventShowGraphOrSelectClick = event.getShowGraphOrSelectClick();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView0.setOnClickListener(eventShowGraphOrSelectClick);
    }
  }
}
