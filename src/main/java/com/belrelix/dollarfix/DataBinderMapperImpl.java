/*
 * Maps the one layout this module owns to its generated binding and lists the mappers of the
 * modules it depends on, so a merged mapper can ask each in turn. getDataBinder first turns the
 * resource id into a local index through the SparseIntArray, then checks the root view's tag to
 * pick the binding class. getLayoutId goes the other way, from tag to resource id. The two nested
 * holder classes fill their maps in static initialisers on their first use.
 */
package com.belrelix.dollarfix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.databinding.LayoutDf51MainBindingImpl;
import com.garnemex.echo.u.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app module's mapper from layout id (and root tag) to binding class, in the shape the data
 * binding compiler generates.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not this module's layout".
   */
  private static final int LAYOUT_LAYOUTDF51MAIN = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_df51_main, LAYOUT_LAYOUTDF51MAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id outside the table yields 0, so the method falls through to null and the merged
    // mapper can try another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so this fails at once rather
      // than returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_LAYOUTDF51MAIN: {
          // Only variant _0 is known; any other tag is rejected, with the received value in the
          // message.
          if ("layout/layout_df51_main_0".equals(tag)) {
            return new LayoutDf51MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_df51_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has several roots, so this overload returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/layout_df51_main_0" gives R.layout.layout_df51_main, while an unknown
    // tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered; any other id returns null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.evtavo.baisc.DataBinderMapperImpl());
    result.add(new com.evtavo.baseres.DataBinderMapperImpl());
    result.add(new com.evtavo.tt.diagnosebases.DataBinderMapperImpl());
    result.add(new com.belrelix.dollarfix.df51.mine.DataBinderMapperImpl());
    result.add(new com.belrelix.dollarfix.df51.home.DataBinderMapperImpl());
    result.add(new com.belrelix.dollarfix.df51.service.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/layout_df51_main_0", R.layout.layout_df51_main);
    }
  }
}
