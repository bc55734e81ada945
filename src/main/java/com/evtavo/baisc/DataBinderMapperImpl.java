/*
 * Maps this module's two layouts to their generated binding classes. getDataBinder turns a layout
 * resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's
 * tag to choose the binding. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString turns variable ids into names. collectDependencies lists the mappers of the
 * libraries and modules this one builds on.
 */
package com.evtavo.baisc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baisc.databinding.BaseCenterTipBindingImpl;
import com.evtavo.baisc.databinding.DialogImperialUnitChangeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BASECENTERTIP = 1;

  private static final int LAYOUT_DIALOGIMPERIALUNITCHANGE = 2;

  /**
   * SparseIntArray.get returns 0 for ids that were never put here, which is why the local
   * constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_center_tip, LAYOUT_BASECENTERTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_imperial_unit_change, LAYOUT_DIALOGIMPERIALUNITCHANGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of this module's, so the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASECENTERTIP: {
          // Only this exact tag is accepted; a layout of this module whose tag differs throws
          // IllegalArgumentException instead of returning null.
          if ("layout/base_center_tip_0".equals(tag)) {
            return new BaseCenterTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_center_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMPERIALUNITCHANGE: {
          if ("layout/dialog_imperial_unit_change_0".equals(tag)) {
            return new DialogImperialUnitChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_imperial_unit_change is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null. Otherwise a known layout whose first view has no tag
    // throws, and every other case returns null because no layout is registered here for the
    // multi-view form.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unknown tag both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, giving "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.belrelix.dollarfix.elm327.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.evtavo.baseres.DataBinderMapperImpl());
    result.add(new com.evtavo.diagnosebase.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is built only the first time it is used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/base_center_tip_0", R.layout.base_center_tip);
      sKeys.put("layout/dialog_imperial_unit_change_0", R.layout.dialog_imperial_unit_change);
    }
  }
}
