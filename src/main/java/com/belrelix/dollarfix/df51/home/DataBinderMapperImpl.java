/*
 * Turns a layout resource id and an inflated root view into the matching generated binding class
 * for thirteen layouts, and maps tags and property ids back the other way. getDataBinder first
 * converts the R.layout id to a local code from 1 to 13, then checks that the root view's tag is
 * exactly that layout's "layout/<name>_0" string before constructing the binding. getLayoutId
 * reverses this, mapping a tag string back to the R.layout id, and convertBrIdToString maps the BR
 * ids 0 to 3 to their names. Three places must stay in step for each layout:
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases, and InnerLayoutIdLookup. collectDependencies
 * returns a mapper instance for each of nine other modules.
 */
package com.belrelix.dollarfix.df51.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.home.databinding.LayoutDataStreamBindingImpl;
import com.belrelix.dollarfix.df51.home.databinding.LayoutDataStreamCfgBindingImpl;
import com.belrelix.dollarfix.df51.home.databinding.LayoutDataStreamLoadsuccBindingImpl;
import com.belrelix.dollarfix.df51.home.databinding.LayoutDevicesFoundBindingImpl;
import com.belrelix.dollarfix.df51.home.databinding.LayoutDevicesFoundExistBindingImpl;
import com.belrelix.dollarfix.df51.home.databinding.LayoutDevicesFoundFailBindingImpl;
import com.belrelix.dollarfix.df51.home.databinding.LayoutElmDtcdetailBindingImpl;
import com.belrelix.dollarfix.df51.home.databinding.LayoutObdCombineSelectBindingImpl;
import com.belrelix.dollarfix.df51.home.databinding.LayoutObdScanBindingImpl;
import com.belrelix.dollarfix.df51.home.databinding.LayoutObdScanClearsuccBindingImpl;
import com.belrelix.dollarfix.df51.home.databinding.LayoutObdScanLoadsuccBindingImpl;
import com.belrelix.dollarfix.df51.home.databinding.LayoutTabHomeBindingImpl;
import com.belrelix.dollarfix.df51.home.databinding.SceneHowToConnectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 13 and none may be 0: SparseIntArray.get returns 0 for a missing
   * key, so getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_LAYOUTDATASTREAM = 1;

  private static final int LAYOUT_LAYOUTDATASTREAMCFG = 2;

  private static final int LAYOUT_LAYOUTDATASTREAMLOADSUCC = 3;

  private static final int LAYOUT_LAYOUTDEVICESFOUND = 4;

  private static final int LAYOUT_LAYOUTDEVICESFOUNDEXIST = 5;

  private static final int LAYOUT_LAYOUTDEVICESFOUNDFAIL = 6;

  private static final int LAYOUT_LAYOUTELMDTCDETAIL = 7;

  private static final int LAYOUT_LAYOUTOBDCOMBINESELECT = 8;

  private static final int LAYOUT_LAYOUTOBDSCAN = 9;

  private static final int LAYOUT_LAYOUTOBDSCANCLEARSUCC = 10;

  private static final int LAYOUT_LAYOUTOBDSCANLOADSUCC = 11;

  private static final int LAYOUT_LAYOUTTABHOME = 12;

  private static final int LAYOUT_SCENEHOWTOCONNECT = 13;

  /**
   * Keyed by R.layout id, valued by local code; the initial capacity of 13 equals the number of
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // A new layout needs an entry here, a case in the getDataBinder switch and a tag entry in
    // InnerLayoutIdLookup; missing any one makes binding or tag lookup fail for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_data_stream, LAYOUT_LAYOUTDATASTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_data_stream_cfg, LAYOUT_LAYOUTDATASTREAMCFG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_data_stream_loadsucc, LAYOUT_LAYOUTDATASTREAMLOADSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_devices_found, LAYOUT_LAYOUTDEVICESFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_devices_found_exist, LAYOUT_LAYOUTDEVICESFOUNDEXIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_devices_found_fail, LAYOUT_LAYOUTDEVICESFOUNDFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_elm_dtcdetail, LAYOUT_LAYOUTELMDTCDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_obd_combine_select, LAYOUT_LAYOUTOBDCOMBINESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_obd_scan, LAYOUT_LAYOUTOBDSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_obd_scan_clearsucc, LAYOUT_LAYOUTOBDSCANCLEARSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_obd_scan_loadsucc, LAYOUT_LAYOUTOBDSCANLOADSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_home, LAYOUT_LAYOUTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_how_to_connect, LAYOUT_SCENEHOWTOCONNECT);
  }

  /**
   * Example: layoutId R.layout.layout_obd_scan gives local code 9, the root tag must equal
   * "layout/layout_obd_scan_0", and a LayoutObdScanBindingImpl is returned. A layoutId outside the
   * table returns null instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields the SparseIntArray default of 0, which skips the whole block and
    // falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A null tag is reported as a
      // RuntimeException, separately from a tag that is present but wrong.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 13 has a case, so no default is needed. Each case compares with
      // equals on a string literal, so a tag of another type or with a different name or suffix
      // throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTDATASTREAM: {
          if ("layout/layout_data_stream_0".equals(tag)) {
            return new LayoutDataStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_data_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATASTREAMCFG: {
          if ("layout/layout_data_stream_cfg_0".equals(tag)) {
            return new LayoutDataStreamCfgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_data_stream_cfg is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATASTREAMLOADSUCC: {
          if ("layout/layout_data_stream_loadsucc_0".equals(tag)) {
            return new LayoutDataStreamLoadsuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_data_stream_loadsucc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEVICESFOUND: {
          if ("layout/layout_devices_found_0".equals(tag)) {
            return new LayoutDevicesFoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_devices_found is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEVICESFOUNDEXIST: {
          if ("layout/layout_devices_found_exist_0".equals(tag)) {
            return new LayoutDevicesFoundExistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_devices_found_exist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEVICESFOUNDFAIL: {
          if ("layout/layout_devices_found_fail_0".equals(tag)) {
            return new LayoutDevicesFoundFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_devices_found_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTELMDTCDETAIL: {
          if ("layout/layout_elm_dtcdetail_0".equals(tag)) {
            return new LayoutElmDtcdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_elm_dtcdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOBDCOMBINESELECT: {
          if ("layout/layout_obd_combine_select_0".equals(tag)) {
            return new LayoutObdCombineSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_obd_combine_select is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOBDSCAN: {
          if ("layout/layout_obd_scan_0".equals(tag)) {
            return new LayoutObdScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_obd_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOBDSCANCLEARSUCC: {
          if ("layout/layout_obd_scan_clearsucc_0".equals(tag)) {
            return new LayoutObdScanClearsuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_obd_scan_clearsucc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOBDSCANLOADSUCC: {
          if ("layout/layout_obd_scan_loadsucc_0".equals(tag)) {
            return new LayoutObdScanLoadsuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_obd_scan_loadsucc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABHOME: {
          if ("layout/layout_tab_home_0".equals(tag)) {
            return new LayoutTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEHOWTOCONNECT: {
          if ("layout/scene_how_to_connect_0".equals(tag)) {
            return new SceneHowToConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_how_to_connect is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the thirteen layouts in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for several root views. A null or empty array returns null. Otherwise only views[0]
   * is inspected, and only for a missing tag on a known layout; in every other case the result is
   * null, since no branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. Example: "layout/layout_tab_home_0" returns
   * R.layout.layout_tab_home. A null tag or an unknown tag returns 0, the same "unknown" value the
   * local codes avoid.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, so a missing key gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for any id other than 0 to 3. For example, 2 gives "event",
   * matching BR.event.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and new mapper instances on each call. The capacity of 9 matches the nine
   * mappers added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.belrelix.dollarfix.dashboard.DataBinderMapperImpl());
    result.add(new com.belrelix.dollarfix.elm327.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.evtavo.baisc.DataBinderMapperImpl());
    result.add(new com.evtavo.baseres.DataBinderMapperImpl());
    result.add(new com.evtavo.diagnosebase.DataBinderMapperImpl());
    result.add(new com.evtavo.tt.diagnosebases.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested holder: the JVM initializes it, and fills sKeys, only on the first call to
   * convertBrIdToString. Its keys and names must match the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "event");
      sKeys.put(3, "state");
    }
  }

  /**
   * Also a lazily initialized holder, filled on the first getLayoutId call. Its keys must be
   * exactly the tag literals that getDataBinder compares against, and each value must be the
   * R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that layout's case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/layout_data_stream_0", com.belrelix.dollarfix.df51.home.R.layout.layout_data_stream);
      sKeys.put("layout/layout_data_stream_cfg_0", com.belrelix.dollarfix.df51.home.R.layout.layout_data_stream_cfg);
      sKeys.put("layout/layout_data_stream_loadsucc_0", com.belrelix.dollarfix.df51.home.R.layout.layout_data_stream_loadsucc);
      sKeys.put("layout/layout_devices_found_0", com.belrelix.dollarfix.df51.home.R.layout.layout_devices_found);
      sKeys.put("layout/layout_devices_found_exist_0", com.belrelix.dollarfix.df51.home.R.layout.layout_devices_found_exist);
      sKeys.put("layout/layout_devices_found_fail_0", com.belrelix.dollarfix.df51.home.R.layout.layout_devices_found_fail);
      sKeys.put("layout/layout_elm_dtcdetail_0", com.belrelix.dollarfix.df51.home.R.layout.layout_elm_dtcdetail);
      sKeys.put("layout/layout_obd_combine_select_0", com.belrelix.dollarfix.df51.home.R.layout.layout_obd_combine_select);
      sKeys.put("layout/layout_obd_scan_0", com.belrelix.dollarfix.df51.home.R.layout.layout_obd_scan);
      sKeys.put("layout/layout_obd_scan_clearsucc_0", com.belrelix.dollarfix.df51.home.R.layout.layout_obd_scan_clearsucc);
      sKeys.put("layout/layout_obd_scan_loadsucc_0", com.belrelix.dollarfix.df51.home.R.layout.layout_obd_scan_loadsucc);
      sKeys.put("layout/layout_tab_home_0", com.belrelix.dollarfix.df51.home.R.layout.layout_tab_home);
      sKeys.put("layout/scene_how_to_connect_0", com.belrelix.dollarfix.df51.home.R.layout.scene_how_to_connect);
    }
  }
}
