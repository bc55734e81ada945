/*
 * Builds the binding for layout_pid_loading, whose only bound view is the root LinearLayout. The
 * constructor wraps that view, removes the layout tag from it, stores this binding on the root and
 * requests a first rebind. The dirty flag is guarded by the instance lock, and setVariable accepts
 * any id without storing anything.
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
public class LayoutPidLoadingBindingImpl extends LayoutPidLoadingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view has an id, so mapBindings needs no id table and fills a one-slot array with the root
    // alone.
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll narrows
   * it to one bit.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutPidLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutPidLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
    );
    this.pidLoading.setTag(null);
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
