/*
 * Data binding looks up this module's two layouts here. getDataBinder turns a layout id into a
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before
 * building the matching Impl class. getLayoutId goes the other way, from tag to layout id, and
 * convertBrIdToString names binding variable ids. Mappers of other modules are reached through
 * collectDependencies.
 */
package com.evtavo.baseres;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baseres.databinding.LayoutInfoGlobalBindingImpl;
import com.evtavo.baseres.databinding.LayoutPidLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This module's mapper from layout id (and root tag) to binding class, in the shape the data
 * binding compiler generates.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTINFOGLOBAL = 1;

  private static final int LAYOUT_LAYOUTPIDLOADING = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_info_global, LAYOUT_LAYOUTINFOGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pid_loading, LAYOUT_LAYOUTPIDLOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an unknown key, so the local constants start at 1 and 0 means
    // the layout does not belong to this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // The root tag names the layout and its variant. A tag that does not match the id's layout
        // is rejected below.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_LAYOUTINFOGLOBAL: {
          if ("layout/layout_info_global_0".equals(tag)) {
            return new LayoutInfoGlobalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_info_global is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTPIDLOADING: {
          if ("layout/layout_pid_loading_0".equals(tag)) {
            return new LayoutPidLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pid_loading is invalid. Received: " + tag);
        }
      }
    }
    // Returning null lets the caller try other mappers, such as those from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This mapper never builds multiple-root bindings, and null leaves them to other mappers.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown or null tag gives 0, the same no-layout value getDataBinder relies on.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not in the table.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.data, "data");
      sKeys.put(BR.event, "event");
      sKeys.put(BR.state, "state");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/layout_info_global_0", R.layout.layout_info_global);
      sKeys.put("layout/layout_pid_loading_0", R.layout.layout_pid_loading);
    }
  }
}
