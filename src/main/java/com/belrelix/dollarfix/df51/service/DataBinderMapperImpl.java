/*
 * Routes Android data-binding requests for this package's 25 layouts to their binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns each R.layout id into a local constant from 1 to 25.
 * getDataBinder then checks the root view's tag against the matching "layout/<name>_0" string
 * before it builds the binding. getLayoutId runs the other way, from such a tag string back to the
 * R.layout id, and convertBrIdToString maps the ids declared in BR to their names.
 * collectDependencies supplies the mappers of other packages, so those mappers can resolve layouts
 * that this class does not know.
 */
package com.belrelix.dollarfix.df51.service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.service.databinding.LayoutDtcLibBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutEvapTestBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutFreezeFrameBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutFreezeFrameLoadsuccBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutFullmodeBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutImBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutImLoadsuccBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutMilBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutMilLoadsuccBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutMonitorTestBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutMtLoadsuccBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutO2BindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutO2LoadsuccBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutSpeedClockBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutSpeedClockReportdetailBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutSpeedClockReportlistBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutTabServiceBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutTestBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutVehicleInformationBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.LayoutVehicleInformationLoadSuccessBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.SceneDiagnoseReportBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.SceneDtcDetailsBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.SceneOilPriceBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.ServiceSceneCitySelectBindingImpl;
import com.belrelix.dollarfix.df51.service.databinding.ServiceSceneCountrySelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both lookup directions and the switch below list the same 25 layouts. Adding a layout means
 * adding it to the constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch and InnerLayoutIdLookup
 * together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get answers 0 for a missing key, so 0
   * has to mean "not one of these layouts" in getDataBinder.
   */
  private static final int LAYOUT_LAYOUTDTCLIB = 1;

  private static final int LAYOUT_LAYOUTEVAPTEST = 2;

  private static final int LAYOUT_LAYOUTFREEZEFRAME = 3;

  private static final int LAYOUT_LAYOUTFREEZEFRAMELOADSUCC = 4;

  private static final int LAYOUT_LAYOUTFULLMODE = 5;

  private static final int LAYOUT_LAYOUTIM = 6;

  private static final int LAYOUT_LAYOUTIMLOADSUCC = 7;

  private static final int LAYOUT_LAYOUTMIL = 8;

  private static final int LAYOUT_LAYOUTMILLOADSUCC = 9;

  private static final int LAYOUT_LAYOUTMONITORTEST = 10;

  private static final int LAYOUT_LAYOUTMTLOADSUCC = 11;

  private static final int LAYOUT_LAYOUTO2 = 12;

  private static final int LAYOUT_LAYOUTO2LOADSUCC = 13;

  private static final int LAYOUT_LAYOUTSPEEDCLOCK = 14;

  private static final int LAYOUT_LAYOUTSPEEDCLOCKREPORTDETAIL = 15;

  private static final int LAYOUT_LAYOUTSPEEDCLOCKREPORTLIST = 16;

  private static final int LAYOUT_LAYOUTTABSERVICE = 17;

  private static final int LAYOUT_LAYOUTTEST = 18;

  private static final int LAYOUT_LAYOUTVEHICLEINFORMATION = 19;

  private static final int LAYOUT_LAYOUTVEHICLEINFORMATIONLOADSUCCESS = 20;

  private static final int LAYOUT_SCENEDIAGNOSEREPORT = 21;

  private static final int LAYOUT_SCENEDTCDETAILS = 22;

  private static final int LAYOUT_SCENEOILPRICE = 23;

  private static final int LAYOUT_SERVICESCENECITYSELECT = 24;

  private static final int LAYOUT_SERVICESCENECOUNTRYSELECT = 25;

  /**
   * Keyed by R.layout id and valued by the local constant, sized for the 25 entries put in the
   * static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // The static block runs once when the class is initialised, so the table is full before any
    // getDataBinder call reads it; each R.layout id appears once, so no entry overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dtc_lib, LAYOUT_LAYOUTDTCLIB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_evap_test, LAYOUT_LAYOUTEVAPTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_freeze_frame, LAYOUT_LAYOUTFREEZEFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_freeze_frame_loadsucc, LAYOUT_LAYOUTFREEZEFRAMELOADSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fullmode, LAYOUT_LAYOUTFULLMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im, LAYOUT_LAYOUTIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_loadsucc, LAYOUT_LAYOUTIMLOADSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mil, LAYOUT_LAYOUTMIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mil_loadsucc, LAYOUT_LAYOUTMILLOADSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_monitor_test, LAYOUT_LAYOUTMONITORTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mt_loadsucc, LAYOUT_LAYOUTMTLOADSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_o2, LAYOUT_LAYOUTO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_o2_loadsucc, LAYOUT_LAYOUTO2LOADSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_speed_clock, LAYOUT_LAYOUTSPEEDCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_speed_clock_reportdetail, LAYOUT_LAYOUTSPEEDCLOCKREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_speed_clock_reportlist, LAYOUT_LAYOUTSPEEDCLOCKREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_service, LAYOUT_LAYOUTTABSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_test, LAYOUT_LAYOUTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vehicle_information, LAYOUT_LAYOUTVEHICLEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vehicle_information_load_success, LAYOUT_LAYOUTVEHICLEINFORMATIONLOADSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_diagnose_report, LAYOUT_SCENEDIAGNOSEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_dtc_details, LAYOUT_SCENEDTCDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_oil_price, LAYOUT_SCENEOILPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_scene_city_select, LAYOUT_SERVICESCENECITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_scene_country_select, LAYOUT_SERVICESCENECOUNTRYSELECT);
  }

  /**
   * Builds the binding for a single-root layout. Unknown layout ids give null. Known ones require
   * a tag on the root view that matches that layout's tag string exactly, and anything else
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not put in the static block, such as one from another package, reads back as 0 here
    // and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag is treated as a hard error rather than as an unknown layout: the method throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed, because localizedLayoutId only comes from
      // INTERNAL_LAYOUT_ID_LOOKUP, and each of its values 1 to 25 has a case below.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTDTCLIB: {
          // Calling equals on the literal lets a non-String tag simply fail the match and reach
          // the throw; the literal must stay identical to this layout's key in
          // InnerLayoutIdLookup.
          if ("layout/layout_dtc_lib_0".equals(tag)) {
            return new LayoutDtcLibBindingImpl(component, view);
          }
          // A tag naming another layout or variant, e.g. "layout/layout_dtc_lib_1", lands here,
          // and the message includes the received tag so the mismatch is visible.
          throw new IllegalArgumentException("The tag for layout_dtc_lib is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEVAPTEST: {
          if ("layout/layout_evap_test_0".equals(tag)) {
            return new LayoutEvapTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_evap_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFREEZEFRAME: {
          if ("layout/layout_freeze_frame_0".equals(tag)) {
            return new LayoutFreezeFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_freeze_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFREEZEFRAMELOADSUCC: {
          if ("layout/layout_freeze_frame_loadsucc_0".equals(tag)) {
            return new LayoutFreezeFrameLoadsuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_freeze_frame_loadsucc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFULLMODE: {
          if ("layout/layout_fullmode_0".equals(tag)) {
            return new LayoutFullmodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fullmode is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIM: {
          if ("layout/layout_im_0".equals(tag)) {
            return new LayoutImBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_im is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMLOADSUCC: {
          if ("layout/layout_im_loadsucc_0".equals(tag)) {
            return new LayoutImLoadsuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_loadsucc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMIL: {
          if ("layout/layout_mil_0".equals(tag)) {
            return new LayoutMilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mil is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMILLOADSUCC: {
          if ("layout/layout_mil_loadsucc_0".equals(tag)) {
            return new LayoutMilLoadsuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mil_loadsucc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMONITORTEST: {
          if ("layout/layout_monitor_test_0".equals(tag)) {
            return new LayoutMonitorTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_monitor_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMTLOADSUCC: {
          if ("layout/layout_mt_loadsucc_0".equals(tag)) {
            return new LayoutMtLoadsuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mt_loadsucc is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.layout_o2 reads back as 12, so this branch runs, and a
        // root tagged "layout/layout_o2_0" yields a new LayoutO2BindingImpl built on that view and
        // component.
        case  LAYOUT_LAYOUTO2: {
          if ("layout/layout_o2_0".equals(tag)) {
            return new LayoutO2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_o2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTO2LOADSUCC: {
          if ("layout/layout_o2_loadsucc_0".equals(tag)) {
            return new LayoutO2LoadsuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_o2_loadsucc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPEEDCLOCK: {
          if ("layout/layout_speed_clock_0".equals(tag)) {
            return new LayoutSpeedClockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_speed_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPEEDCLOCKREPORTDETAIL: {
          if ("layout/layout_speed_clock_reportdetail_0".equals(tag)) {
            return new LayoutSpeedClockReportdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_speed_clock_reportdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPEEDCLOCKREPORTLIST: {
          if ("layout/layout_speed_clock_reportlist_0".equals(tag)) {
            return new LayoutSpeedClockReportlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_speed_clock_reportlist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABSERVICE: {
          if ("layout/layout_tab_service_0".equals(tag)) {
            return new LayoutTabServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_service is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEST: {
          if ("layout/layout_test_0".equals(tag)) {
            return new LayoutTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVEHICLEINFORMATION: {
          if ("layout/layout_vehicle_information_0".equals(tag)) {
            return new LayoutVehicleInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vehicle_information is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVEHICLEINFORMATIONLOADSUCCESS: {
          if ("layout/layout_vehicle_information_load_success_0".equals(tag)) {
            return new LayoutVehicleInformationLoadSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vehicle_information_load_success is invalid. Received: " + tag);
        }
        // The scene_ and service_scene_ layouts follow the same tag pattern, "layout/<layout
        // name>_0", as the layout_ ones.
        case  LAYOUT_SCENEDIAGNOSEREPORT: {
          if ("layout/scene_diagnose_report_0".equals(tag)) {
            return new SceneDiagnoseReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_diagnose_report is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEDTCDETAILS: {
          if ("layout/scene_dtc_details_0".equals(tag)) {
            return new SceneDtcDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_dtc_details is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEOILPRICE: {
          if ("layout/scene_oil_price_0".equals(tag)) {
            return new SceneOilPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_oil_price is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICESCENECITYSELECT: {
          if ("layout/service_scene_city_select_0".equals(tag)) {
            return new ServiceSceneCitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_scene_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICESCENECOUNTRYSELECT: {
          if ("layout/service_scene_country_select_0".equals(tag)) {
            return new ServiceSceneCountrySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_scene_country_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above either
    // returns or throws; the null tells the caller that this mapper has no binding for the id.
    return null;
  }

  /**
   * Variant for layouts with several root views, keyed on the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays give null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout id only the tag of views[0] is checked, and a missing tag throws just as
    // in the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this method returns null for all inputs,
    // including known layout ids with a tagged first view.
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id, the reverse of the tag check in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the lookup, the same "no layout" value an unknown tag
    // gets.
    if (tag == null) {
      return 0;
    }
    // E.g. "layout/layout_mil_0" gives R.layout.layout_mil; the match is exact, so a different
    // suffix or letter case gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because unboxing a missing Integer would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding id from BR into its name, e.g. 2 gives "event".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for ids outside 0 to 3, and that null goes straight to the
    // caller; these entries must stay in step with the constants in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other packages whose layouts and ids this package may use, so a lookup
   * that gives null or 0 here can still be resolved by one of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The first entry is the base adapters mapper of the androidx data-binding library; the rest
    // belong to other packages of the program, and they are added in this fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.belrelix.dollarfix.elm327.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.evtavo.baisc.DataBinderMapperImpl());
    result.add(new com.evtavo.baseres.DataBinderMapperImpl());
    result.add(new com.evtavo.diagnosebase.DataBinderMapperImpl());
    result.add(new com.evtavo.tt.diagnosebases.DataBinderMapperImpl());
    // A new list with new mapper instances is built on every call, so one caller's changes to it
    // reach no other caller.
    return result;
  }

  /**
   * Holds the BR id-to-name table in a nested class, so under Java's initialise-on-first-use rule
   * the table is only built when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 covers the four BR ids 0 to 3.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Each key equals the BR constant of the same name: _all 0, data 1, event 2, state 3.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "event");
      sKeys.put(3, "state");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, kept in its own nested class so that it is built only
   * when getLayoutId first uses it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the tag literals tested in getDataBinder, and values are the R.layout ids
     * used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables cover the same 25 layouts from
     * opposite ends.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // The fully qualified R.layout ids here name the same R class as the short R.layout
      // references above, since both are in this package.
      sKeys.put("layout/layout_dtc_lib_0", com.belrelix.dollarfix.df51.service.R.layout.layout_dtc_lib);
      sKeys.put("layout/layout_evap_test_0", com.belrelix.dollarfix.df51.service.R.layout.layout_evap_test);
      sKeys.put("layout/layout_freeze_frame_0", com.belrelix.dollarfix.df51.service.R.layout.layout_freeze_frame);
      sKeys.put("layout/layout_freeze_frame_loadsucc_0", com.belrelix.dollarfix.df51.service.R.layout.layout_freeze_frame_loadsucc);
      sKeys.put("layout/layout_fullmode_0", com.belrelix.dollarfix.df51.service.R.layout.layout_fullmode);
      sKeys.put("layout/layout_im_0", com.belrelix.dollarfix.df51.service.R.layout.layout_im);
      sKeys.put("layout/layout_im_loadsucc_0", com.belrelix.dollarfix.df51.service.R.layout.layout_im_loadsucc);
      sKeys.put("layout/layout_mil_0", com.belrelix.dollarfix.df51.service.R.layout.layout_mil);
      sKeys.put("layout/layout_mil_loadsucc_0", com.belrelix.dollarfix.df51.service.R.layout.layout_mil_loadsucc);
      sKeys.put("layout/layout_monitor_test_0", com.belrelix.dollarfix.df51.service.R.layout.layout_monitor_test);
      sKeys.put("layout/layout_mt_loadsucc_0", com.belrelix.dollarfix.df51.service.R.layout.layout_mt_loadsucc);
      sKeys.put("layout/layout_o2_0", com.belrelix.dollarfix.df51.service.R.layout.layout_o2);
      sKeys.put("layout/layout_o2_loadsucc_0", com.belrelix.dollarfix.df51.service.R.layout.layout_o2_loadsucc);
      sKeys.put("layout/layout_speed_clock_0", com.belrelix.dollarfix.df51.service.R.layout.layout_speed_clock);
      sKeys.put("layout/layout_speed_clock_reportdetail_0", com.belrelix.dollarfix.df51.service.R.layout.layout_speed_clock_reportdetail);
      sKeys.put("layout/layout_speed_clock_reportlist_0", com.belrelix.dollarfix.df51.service.R.layout.layout_speed_clock_reportlist);
      sKeys.put("layout/layout_tab_service_0", com.belrelix.dollarfix.df51.service.R.layout.layout_tab_service);
      sKeys.put("layout/layout_test_0", com.belrelix.dollarfix.df51.service.R.layout.layout_test);
      sKeys.put("layout/layout_vehicle_information_0", com.belrelix.dollarfix.df51.service.R.layout.layout_vehicle_information);
      sKeys.put("layout/layout_vehicle_information_load_success_0", com.belrelix.dollarfix.df51.service.R.layout.layout_vehicle_information_load_success);
      sKeys.put("layout/scene_diagnose_report_0", com.belrelix.dollarfix.df51.service.R.layout.scene_diagnose_report);
      sKeys.put("layout/scene_dtc_details_0", com.belrelix.dollarfix.df51.service.R.layout.scene_dtc_details);
      sKeys.put("layout/scene_oil_price_0", com.belrelix.dollarfix.df51.service.R.layout.scene_oil_price);
      sKeys.put("layout/service_scene_city_select_0", com.belrelix.dollarfix.df51.service.R.layout.service_scene_city_select);
      // A repeated key would silently replace the earlier value in the HashMap, so every tag
      // string here has to stay unique.
      sKeys.put("layout/service_scene_country_select_0", com.belrelix.dollarfix.df51.service.R.layout.service_scene_country_select);
    }
  }
}
