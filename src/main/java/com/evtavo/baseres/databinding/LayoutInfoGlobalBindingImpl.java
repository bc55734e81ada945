/*
 * Builds the binding for layout_info_global. mapBindings collects the root and the eight views
 * with ids into an array, which the constructor passes to the base binding as typed fields. The
 * binding then marks itself dirty and requests a rebind, and the dirty flag is only touched under
 * the instance lock.
 */
package com.evtavo.baseres.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baseres.R;

/**
 * Data-binding implementation for a layout with no variables or expressions, in the shape the data
 * binding compiler generates; binding only clears the dirty flag.
 */
public class LayoutInfoGlobalBindingImpl extends LayoutInfoGlobalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
    // slots 1 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.tv1, 3);
    sViewsWithIds.put(R.id.tv2, 4);
    sViewsWithIds.put(R.id.tv3, 5);
    sViewsWithIds.put(R.id.tv4, 6);
    sViewsWithIds.put(R.id.tv5, 7);
    sViewsWithIds.put(R.id.action, 8);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutInfoGlobalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the array size: the root plus the eight views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LayoutInfoGlobalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 is the number of observed fields. The casts follow the base constructor's parameter order,
    // not the slot order, so slot 8 (action) comes first.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
    );
    // The layout tag has served the mapper and is removed. setRootTag then stores this binding on
    // the root so it can be found from the view.
    this.infoGlobal.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
