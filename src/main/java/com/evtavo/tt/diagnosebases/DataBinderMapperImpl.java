/*
 * Turns this module's layout resource ids into typed view bindings for the androidx data binding
 * runtime, and answers its reverse and name lookups. getDataBinder first maps a resource id
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 65. It then switches on that
 * number, checks that the root view's tag equals the exact "layout/<name>_0" string for that
 * layout, and constructs the matching BindingImpl from the component and the view. getLayoutId
 * runs the other way, from a tag string to the resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns binding-variable ids 0 to 3 into their names. collectDependencies
 * returns eight mappers from other packages for the runtime to consult as well. Every table is
 * static, filled once by a static initialiser and only read afterwards, so instances hold no state
 * of their own.
 */
package com.evtavo.tt.diagnosebases;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.databinding.DiagFragmentActiveTestNewBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentBluetoothFirmwareFixBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentChannelWindowsBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentCustomFunctionBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamChildShowBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamGraphBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamPlaybackBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamPlaybackChooseBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamPlaybackGraphBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamSelectWithChildBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamShowBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDiagnoseHistoryBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentFirmwareFixBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentFirmwareFixNewBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentHistoryRecordBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentInputKeyWindowBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentMenuTpmsCarIconBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentModifySampleDataStreamBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentMultiPageShowBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentQuickCheckPrintBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentQuickScanBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentReplayCombinedBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentReplayGridBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentReplayListBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentSpecMenuListBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentSpeciaDataStreamBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentSpeciaFunctionBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentSystemStatusCodeBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentTpmsFunctionBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentVehiclesInfoBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDataStreamGridGraphBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDataStreamSelectBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDataStreamSelectChildBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDataStreamValueChild1BindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDataStreamValueChildBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDataStreamValueParentBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDatastreamPlaybackValueBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDatastremSelectBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDatastremValue1BindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDatastremValueBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDiagnoseHistoryRecordBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemReportDtcBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemSampleDataStreamBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemSampleDataStreamFileBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemScanResultFailedBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemScanResultFinishBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemScanningResultBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutDialogBaseBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutEpDtcBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutEpVehicleInfoBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutObdEnvironmentMainBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutObdEnvironmentReportBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutObfcmBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutSysTopologyAdasMainBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutSysTopologyMainBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutTpmsLearningInfoBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutTpmsTiresInfoCarBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutTpmsTiresInfoTableBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagPopupChooseCountryBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagPopupDrawerSelectDataStreamBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagPopupEditDiagnoseInfoBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagPopupEditShopInfoBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagPopupEditTechnicianBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagSceneDataStreamGridGraphBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.LayoutObdDataStreamGraphBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers one kind of query that DataBinderMapper defines. No method here writes to
 * any field, so separate instances behave identically and calls need no particular order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 65 with no repeats, and none is 0. That matters because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of this
   * module's layouts". A new layout needs a fresh positive number that no other constant uses.
   */
  private static final int LAYOUT_DIAGFRAGMENTACTIVETESTNEW = 1;

  /**
   * Numbers follow the order of the layout resource names in the static block below, not the order
   * in which these constants are declared.
   */
  private static final int LAYOUT_DIAGFRAGMENTBLUETOOTHFIRMWAREFIX = 2;

  private static final int LAYOUT_DIAGFRAGMENTCHANNELWINDOWS = 3;

  private static final int LAYOUT_DIAGFRAGMENTCUSTOMFUNCTION = 4;

  private static final int LAYOUT_DIAGFRAGMENTDATASTREAMCHILDSHOW = 5;

  private static final int LAYOUT_DIAGFRAGMENTDATASTREAMGRAPH = 6;

  private static final int LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACK = 7;

  private static final int LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACKCHOOSE = 8;

  private static final int LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACKGRAPH = 9;

  private static final int LAYOUT_DIAGFRAGMENTDATASTREAMSELECTWITHCHILD = 10;

  /**
   * The numbers only have to be distinct and positive. Renumbering is harmless as long as the
   * static block and the switch cases both use the constant rather than a literal, which every
   * shown use does.
   */
  private static final int LAYOUT_DIAGFRAGMENTDATASTREAMSHOW = 11;

  private static final int LAYOUT_DIAGFRAGMENTDIAGNOSEHISTORY = 12;

  private static final int LAYOUT_DIAGFRAGMENTFIRMWAREFIX = 13;

  private static final int LAYOUT_DIAGFRAGMENTFIRMWAREFIXNEW = 14;

  private static final int LAYOUT_DIAGFRAGMENTHISTORYRECORD = 15;

  private static final int LAYOUT_DIAGFRAGMENTINPUTKEYWINDOW = 16;

  private static final int LAYOUT_DIAGFRAGMENTMENUTPMSCARICON = 17;

  private static final int LAYOUT_DIAGFRAGMENTMODIFYSAMPLEDATASTREAM = 18;

  private static final int LAYOUT_DIAGFRAGMENTMULTIPAGESHOW = 19;

  private static final int LAYOUT_DIAGFRAGMENTQUICKCHECKPRINT = 20;

  private static final int LAYOUT_DIAGFRAGMENTQUICKSCAN = 21;

  private static final int LAYOUT_DIAGFRAGMENTREPLAYCOMBINED = 22;

  private static final int LAYOUT_DIAGFRAGMENTREPLAYGRID = 23;

  private static final int LAYOUT_DIAGFRAGMENTREPLAYLIST = 24;

  /**
   * This is 26 although it is declared right after 24. The numbers follow resource-name order,
   * where "diag_fragment_spec_menu_list" (25) sorts before "diag_fragment_specia_data_stream"
   * because '_' sorts before 'i'. The constants themselves are declared in name order, where
   * SPECIA comes before SPECM.
   */
  private static final int LAYOUT_DIAGFRAGMENTSPECIADATASTREAM = 26;

  private static final int LAYOUT_DIAGFRAGMENTSPECIAFUNCTION = 27;

  /**
   * This is 25 although it is declared after 26 and 27. It is the resource-name order at work
   * again: spec_menu_list precedes specia_* among the resource names.
   */
  private static final int LAYOUT_DIAGFRAGMENTSPECMENULIST = 25;

  private static final int LAYOUT_DIAGFRAGMENTSYSTEMSTATUSCODE = 28;

  private static final int LAYOUT_DIAGFRAGMENTTPMSFUNCTION = 29;

  /**
   * The thirty diag_fragment_* layouts take numbers 1 to 30, so the diag_item_* layouts start at
   * 31.
   */
  private static final int LAYOUT_DIAGFRAGMENTVEHICLESINFO = 30;

  private static final int LAYOUT_DIAGITEMDATASTREAMGRIDGRAPH = 31;

  /**
   * This is 37, out of declaration order. Among the resource names, every
   * "diag_item_data_stream_*" (31 to 36) sorts before "diag_item_datastream_playback_value", since
   * '_' precedes 's' after "data". That name in turn sorts before "diag_item_datastrem_*" (38 to
   * 40).
   */
  private static final int LAYOUT_DIAGITEMDATASTREAMPLAYBACKVALUE = 37;

  private static final int LAYOUT_DIAGITEMDATASTREAMSELECT = 32;

  private static final int LAYOUT_DIAGITEMDATASTREAMSELECTCHILD = 33;

  private static final int LAYOUT_DIAGITEMDATASTREAMVALUECHILD = 34;

  private static final int LAYOUT_DIAGITEMDATASTREAMVALUECHILD1 = 35;

  private static final int LAYOUT_DIAGITEMDATASTREAMVALUEPARENT = 36;

  private static final int LAYOUT_DIAGITEMDATASTREMSELECT = 38;

  private static final int LAYOUT_DIAGITEMDATASTREMVALUE = 39;

  private static final int LAYOUT_DIAGITEMDATASTREMVALUE1 = 40;

  private static final int LAYOUT_DIAGITEMDIAGNOSEHISTORYRECORD = 41;

  private static final int LAYOUT_DIAGITEMREPORTDTC = 42;

  private static final int LAYOUT_DIAGITEMSAMPLEDATASTREAM = 43;

  private static final int LAYOUT_DIAGITEMSAMPLEDATASTREAMFILE = 44;

  /**
   * This is 47 although it is declared before 45 and 46. The resource names
   * "diag_item_scan_result_failed" and "diag_item_scan_result_finish" sort ahead of
   * "diag_item_scanning_result" because '_' precedes 'n' after "scan".
   */
  private static final int LAYOUT_DIAGITEMSCANNINGRESULT = 47;

  private static final int LAYOUT_DIAGITEMSCANRESULTFAILED = 45;

  private static final int LAYOUT_DIAGITEMSCANRESULTFINISH = 46;

  /**
   * The diag_layout_* group takes 48 to 58, the diag_popup_* group 59 to 63, and the two remaining
   * layouts 64 and 65.
   */
  private static final int LAYOUT_DIAGLAYOUTDIALOGBASE = 48;

  private static final int LAYOUT_DIAGLAYOUTEPDTC = 49;

  private static final int LAYOUT_DIAGLAYOUTEPVEHICLEINFO = 50;

  private static final int LAYOUT_DIAGLAYOUTOBDENVIRONMENTMAIN = 51;

  private static final int LAYOUT_DIAGLAYOUTOBDENVIRONMENTREPORT = 52;

  private static final int LAYOUT_DIAGLAYOUTOBFCM = 53;

  private static final int LAYOUT_DIAGLAYOUTSYSTOPOLOGYADASMAIN = 54;

  private static final int LAYOUT_DIAGLAYOUTSYSTOPOLOGYMAIN = 55;

  private static final int LAYOUT_DIAGLAYOUTTPMSLEARNINGINFO = 56;

  private static final int LAYOUT_DIAGLAYOUTTPMSTIRESINFOCAR = 57;

  private static final int LAYOUT_DIAGLAYOUTTPMSTIRESINFOTABLE = 58;

  private static final int LAYOUT_DIAGPOPUPCHOOSECOUNTRY = 59;

  private static final int LAYOUT_DIAGPOPUPDRAWERSELECTDATASTREAM = 60;

  private static final int LAYOUT_DIAGPOPUPEDITDIAGNOSEINFO = 61;

  private static final int LAYOUT_DIAGPOPUPEDITSHOPINFO = 62;

  private static final int LAYOUT_DIAGPOPUPEDITTECHNICIAN = 63;

  private static final int LAYOUT_DIAGSCENEDATASTREAMGRIDGRAPH = 64;

  /**
   * 65 is the largest local number, and it equals the count of layouts in every table in this
   * class.
   */
  private static final int LAYOUT_LAYOUTOBDDATASTREAMGRAPH = 65;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. An initial capacity of
   * 65 matches the 65 puts in the static block, so the array does not have to grow while it is
   * filled. Any id not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Each put links one resource id to its local number. A layout left out of this block would
    // never reach its case in getDataBinder: the lookup would give 0, and the method would return
    // null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_active_test_new, LAYOUT_DIAGFRAGMENTACTIVETESTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_bluetooth_firmware_fix, LAYOUT_DIAGFRAGMENTBLUETOOTHFIRMWAREFIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_channel_windows, LAYOUT_DIAGFRAGMENTCHANNELWINDOWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_custom_function, LAYOUT_DIAGFRAGMENTCUSTOMFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_data_stream_child_show, LAYOUT_DIAGFRAGMENTDATASTREAMCHILDSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_data_stream_graph, LAYOUT_DIAGFRAGMENTDATASTREAMGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_data_stream_playback, LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_data_stream_playback_choose, LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACKCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_data_stream_playback_graph, LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACKGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_data_stream_select_with_child, LAYOUT_DIAGFRAGMENTDATASTREAMSELECTWITHCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_data_stream_show, LAYOUT_DIAGFRAGMENTDATASTREAMSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_diagnose_history, LAYOUT_DIAGFRAGMENTDIAGNOSEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_firmware_fix, LAYOUT_DIAGFRAGMENTFIRMWAREFIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_firmware_fix_new, LAYOUT_DIAGFRAGMENTFIRMWAREFIXNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_history_record, LAYOUT_DIAGFRAGMENTHISTORYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_input_key_window, LAYOUT_DIAGFRAGMENTINPUTKEYWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_menu_tpms_car_icon, LAYOUT_DIAGFRAGMENTMENUTPMSCARICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_modify_sample_data_stream, LAYOUT_DIAGFRAGMENTMODIFYSAMPLEDATASTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_multi_page_show, LAYOUT_DIAGFRAGMENTMULTIPAGESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_quick_check_print, LAYOUT_DIAGFRAGMENTQUICKCHECKPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_quick_scan, LAYOUT_DIAGFRAGMENTQUICKSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_replay_combined, LAYOUT_DIAGFRAGMENTREPLAYCOMBINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_replay_grid, LAYOUT_DIAGFRAGMENTREPLAYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_replay_list, LAYOUT_DIAGFRAGMENTREPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_spec_menu_list, LAYOUT_DIAGFRAGMENTSPECMENULIST);
    // Puts run in resource-name order, so the values climb 24, 25, 26, 27 through this stretch
    // even though the constants are declared in a different order above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_specia_data_stream, LAYOUT_DIAGFRAGMENTSPECIADATASTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_specia_function, LAYOUT_DIAGFRAGMENTSPECIAFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_system_status_code, LAYOUT_DIAGFRAGMENTSYSTEMSTATUSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_tpms_function, LAYOUT_DIAGFRAGMENTTPMSFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_vehicles_info, LAYOUT_DIAGFRAGMENTVEHICLESINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_data_stream_grid_graph, LAYOUT_DIAGITEMDATASTREAMGRIDGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_data_stream_select, LAYOUT_DIAGITEMDATASTREAMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_data_stream_select_child, LAYOUT_DIAGITEMDATASTREAMSELECTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_data_stream_value_child, LAYOUT_DIAGITEMDATASTREAMVALUECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_data_stream_value_child1, LAYOUT_DIAGITEMDATASTREAMVALUECHILD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_data_stream_value_parent, LAYOUT_DIAGITEMDATASTREAMVALUEPARENT);
    // Here 37 falls between 36 and 38 in the put order, which confirms that the numbering follows
    // these resource names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_datastream_playback_value, LAYOUT_DIAGITEMDATASTREAMPLAYBACKVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_datastrem_select, LAYOUT_DIAGITEMDATASTREMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_datastrem_value, LAYOUT_DIAGITEMDATASTREMVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_datastrem_value1, LAYOUT_DIAGITEMDATASTREMVALUE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_diagnose_history_record, LAYOUT_DIAGITEMDIAGNOSEHISTORYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_report_dtc, LAYOUT_DIAGITEMREPORTDTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_sample_data_stream, LAYOUT_DIAGITEMSAMPLEDATASTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_sample_data_stream_file, LAYOUT_DIAGITEMSAMPLEDATASTREAMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_scan_result_failed, LAYOUT_DIAGITEMSCANRESULTFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_scan_result_finish, LAYOUT_DIAGITEMSCANRESULTFINISH);
    // This is the put for 47, after 45 and 46 just above. Again the put order, not the declaration
    // order, is the increasing one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_scanning_result, LAYOUT_DIAGITEMSCANNINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_dialog_base, LAYOUT_DIAGLAYOUTDIALOGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_ep_dtc, LAYOUT_DIAGLAYOUTEPDTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_ep_vehicle_info, LAYOUT_DIAGLAYOUTEPVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_obd_environment_main, LAYOUT_DIAGLAYOUTOBDENVIRONMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_obd_environment_report, LAYOUT_DIAGLAYOUTOBDENVIRONMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_obfcm, LAYOUT_DIAGLAYOUTOBFCM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_sys_topology_adas_main, LAYOUT_DIAGLAYOUTSYSTOPOLOGYADASMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_sys_topology_main, LAYOUT_DIAGLAYOUTSYSTOPOLOGYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_tpms_learning_info, LAYOUT_DIAGLAYOUTTPMSLEARNINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_tpms_tires_info_car, LAYOUT_DIAGLAYOUTTPMSTIRESINFOCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_tpms_tires_info_table, LAYOUT_DIAGLAYOUTTPMSTIRESINFOTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_popup_choose_country, LAYOUT_DIAGPOPUPCHOOSECOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_popup_drawer_select_data_stream, LAYOUT_DIAGPOPUPDRAWERSELECTDATASTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_popup_edit_diagnose_info, LAYOUT_DIAGPOPUPEDITDIAGNOSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_popup_edit_shop_info, LAYOUT_DIAGPOPUPEDITSHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_popup_edit_technician, LAYOUT_DIAGPOPUPEDITTECHNICIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_scene_data_stream_grid_graph, LAYOUT_DIAGSCENEDATASTREAMGRIDGRAPH);
    // The 65th and final put, which matches the capacity passed to the SparseIntArray constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_obd_data_stream_graph, LAYOUT_LAYOUTOBDDATASTREAMGRAPH);
  }

  /**
   * Builds the binding for a layout with a single root view. A layoutId unknown to
   * INTERNAL_LAYOUT_ID_LOOKUP returns null without touching the view. For a known id, a null tag
   * throws RuntimeException, and a tag that differs from the layout's expected string throws
   * IllegalArgumentException. Example: layoutId R.layout.diag_layout_obfcm maps to 53, and a view
   * tagged "layout/diag_layout_obfcm_0" yields a new DiagLayoutObfcmBindingImpl(component, view).
   * The same id with any other tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives 0 here rather than an exception, because SparseIntArray.get defaults to
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are this module's layouts. The 0 default from a missed lookup fails
    // this test, so the method skips straight to the final return.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from layouts outside
      // this module are never tag-checked or rejected by this method.
      final Object tag = view.getTag();
      // A null tag could never equal any expected string. It is rejected before the switch with
      // one generic message instead of a per-layout one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with the expected String's equals, so a tag of any Object type is
      // accepted as input. A non-String tag simply fails to match and reaches that case's throw.
      switch(localizedLayoutId) {
        // Every case has the same shape: an exact tag match returns a new binding, and anything
        // else throws. Both branches leave the method, so no case can fall through into the next.
        case  LAYOUT_DIAGFRAGMENTACTIVETESTNEW: {
          if ("layout/diag_fragment_active_test_new_0".equals(tag)) {
            return new DiagFragmentActiveTestNewBindingImpl(component, view);
          }
          // String concatenation calls the received tag's toString, so the exception shows both
          // the layout that was expected and the tag that actually arrived.
          throw new IllegalArgumentException("The tag for diag_fragment_active_test_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTBLUETOOTHFIRMWAREFIX: {
          if ("layout/diag_fragment_bluetooth_firmware_fix_0".equals(tag)) {
            return new DiagFragmentBluetoothFirmwareFixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_bluetooth_firmware_fix is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTCHANNELWINDOWS: {
          if ("layout/diag_fragment_channel_windows_0".equals(tag)) {
            return new DiagFragmentChannelWindowsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_channel_windows is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTCUSTOMFUNCTION: {
          if ("layout/diag_fragment_custom_function_0".equals(tag)) {
            return new DiagFragmentCustomFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_custom_function is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTDATASTREAMCHILDSHOW: {
          if ("layout/diag_fragment_data_stream_child_show_0".equals(tag)) {
            return new DiagFragmentDataStreamChildShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_data_stream_child_show is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTDATASTREAMGRAPH: {
          if ("layout/diag_fragment_data_stream_graph_0".equals(tag)) {
            return new DiagFragmentDataStreamGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_data_stream_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACK: {
          if ("layout/diag_fragment_data_stream_playback_0".equals(tag)) {
            return new DiagFragmentDataStreamPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_data_stream_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACKCHOOSE: {
          if ("layout/diag_fragment_data_stream_playback_choose_0".equals(tag)) {
            return new DiagFragmentDataStreamPlaybackChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_data_stream_playback_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACKGRAPH: {
          if ("layout/diag_fragment_data_stream_playback_graph_0".equals(tag)) {
            return new DiagFragmentDataStreamPlaybackGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_data_stream_playback_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTDATASTREAMSELECTWITHCHILD: {
          if ("layout/diag_fragment_data_stream_select_with_child_0".equals(tag)) {
            return new DiagFragmentDataStreamSelectWithChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_data_stream_select_with_child is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTDATASTREAMSHOW: {
          if ("layout/diag_fragment_data_stream_show_0".equals(tag)) {
            return new DiagFragmentDataStreamShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_data_stream_show is invalid. Received: " + tag);
        }
        // Example: local number 12 arrives when layoutId is
        // R.layout.diag_fragment_diagnose_history. A binding is built only if the view's tag
        // equals "layout/diag_fragment_diagnose_history_0" exactly; a tag differing in case or
        // suffix throws.
        case  LAYOUT_DIAGFRAGMENTDIAGNOSEHISTORY: {
          if ("layout/diag_fragment_diagnose_history_0".equals(tag)) {
            return new DiagFragmentDiagnoseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_diagnose_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTFIRMWAREFIX: {
          if ("layout/diag_fragment_firmware_fix_0".equals(tag)) {
            return new DiagFragmentFirmwareFixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_firmware_fix is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTFIRMWAREFIXNEW: {
          if ("layout/diag_fragment_firmware_fix_new_0".equals(tag)) {
            return new DiagFragmentFirmwareFixNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_firmware_fix_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTHISTORYRECORD: {
          if ("layout/diag_fragment_history_record_0".equals(tag)) {
            return new DiagFragmentHistoryRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_history_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTINPUTKEYWINDOW: {
          if ("layout/diag_fragment_input_key_window_0".equals(tag)) {
            return new DiagFragmentInputKeyWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_input_key_window is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTMENUTPMSCARICON: {
          if ("layout/diag_fragment_menu_tpms_car_icon_0".equals(tag)) {
            return new DiagFragmentMenuTpmsCarIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_menu_tpms_car_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTMODIFYSAMPLEDATASTREAM: {
          if ("layout/diag_fragment_modify_sample_data_stream_0".equals(tag)) {
            return new DiagFragmentModifySampleDataStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_modify_sample_data_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTMULTIPAGESHOW: {
          if ("layout/diag_fragment_multi_page_show_0".equals(tag)) {
            return new DiagFragmentMultiPageShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_multi_page_show is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTQUICKCHECKPRINT: {
          if ("layout/diag_fragment_quick_check_print_0".equals(tag)) {
            return new DiagFragmentQuickCheckPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_quick_check_print is invalid. Received: " + tag);
        }
        // Each call constructs a new binding object. Nothing is cached, so two calls for the same
        // view return two distinct instances.
        case  LAYOUT_DIAGFRAGMENTQUICKSCAN: {
          if ("layout/diag_fragment_quick_scan_0".equals(tag)) {
            return new DiagFragmentQuickScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_quick_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTREPLAYCOMBINED: {
          if ("layout/diag_fragment_replay_combined_0".equals(tag)) {
            return new DiagFragmentReplayCombinedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_replay_combined is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTREPLAYGRID: {
          if ("layout/diag_fragment_replay_grid_0".equals(tag)) {
            return new DiagFragmentReplayGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_replay_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTREPLAYLIST: {
          if ("layout/diag_fragment_replay_list_0".equals(tag)) {
            return new DiagFragmentReplayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_replay_list is invalid. Received: " + tag);
        }
        // Case labels are matched by value, so the order of the cases does not matter. This case
        // for 25 follows the one for 24 even though the constant is declared after 26 and 27.
        case  LAYOUT_DIAGFRAGMENTSPECMENULIST: {
          if ("layout/diag_fragment_spec_menu_list_0".equals(tag)) {
            return new DiagFragmentSpecMenuListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_spec_menu_list is invalid. Received: " + tag);
        }
        // This case is reached for 26, the number paired with
        // R.layout.diag_fragment_specia_data_stream in the static block.
        case  LAYOUT_DIAGFRAGMENTSPECIADATASTREAM: {
          if ("layout/diag_fragment_specia_data_stream_0".equals(tag)) {
            return new DiagFragmentSpeciaDataStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_specia_data_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTSPECIAFUNCTION: {
          if ("layout/diag_fragment_specia_function_0".equals(tag)) {
            return new DiagFragmentSpeciaFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_specia_function is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTSYSTEMSTATUSCODE: {
          if ("layout/diag_fragment_system_status_code_0".equals(tag)) {
            return new DiagFragmentSystemStatusCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_system_status_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTTPMSFUNCTION: {
          if ("layout/diag_fragment_tpms_function_0".equals(tag)) {
            return new DiagFragmentTpmsFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_tpms_function is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGFRAGMENTVEHICLESINFO: {
          if ("layout/diag_fragment_vehicles_info_0".equals(tag)) {
            return new DiagFragmentVehiclesInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_fragment_vehicles_info is invalid. Received: " + tag);
        }
        // This is the first item layout, local number 31. The expected tag, like every other, is
        // "layout/" plus the resource name plus "_0".
        case  LAYOUT_DIAGITEMDATASTREAMGRIDGRAPH: {
          if ("layout/diag_item_data_stream_grid_graph_0".equals(tag)) {
            return new DiagItemDataStreamGridGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_item_data_stream_grid_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGITEMDATASTREAMSELECT: {
          if ("layout/diag_item_data_stream_select_0".equals(tag)) {
            return new DiagItemDataStreamSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_item_data_stream_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGITEMDATASTREAMSELECTCHILD: {
          if ("layout/diag_item_data_stream_select_child_0".equals(tag)) {
            return new DiagItemDataStreamSelectChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_item_data_stream_select_child is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGITEMDATASTREAMVALUECHILD: {
          if ("layout/diag_item_data_stream_value_child_0".equals(tag)) {
            return new DiagItemDataStreamValueChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_item_data_stream_value_child is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGITEMDATASTREAMVALUECHILD1: {
          if ("layout/diag_item_data_stream_value_child1_0".equals(tag)) {
            return new DiagItemDataStreamValueChild1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_item_data_stream_value_child1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGITEMDATASTREAMVALUEPARENT: {
          if ("layout/diag_item_data_stream_value_parent_0".equals(tag)) {
            return new DiagItemDataStreamValueParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_item_data_stream_value_parent is invalid. Received: " + tag);
        }
        // This case handles 37. It sits between the cases for 36 and 38 in resource-name order,
        // not in the declaration order of its constant.
        case  LAYOUT_DIAGITEMDATASTREAMPLAYBACKVALUE: {
          if ("layout/diag_item_datastream_playback_value_0".equals(tag)) {
            return new DiagItemDatastreamPlaybackValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_item_datastream_playback_value is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGITEMDATASTREMSELECT: {
          if ("layout/diag_item_datastrem_select_0".equals(tag)) {
            return new DiagItemDatastremSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_item_datastrem_select is invalid. Received: " + tag);
        }
        // The tags for diag_item_datastrem_value and diag_item_datastrem_value1 differ only by the
        // trailing 1. equals requires the whole string, so a view inflated from one layout never
        // passes the check for the other.
        case  LAYOUT_DIAGITEMDATASTREMVALUE: {
          if ("layout/diag_item_datastrem_value_0".equals(tag)) {
            return new DiagItemDatastremValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_item_datastrem_value is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGITEMDATASTREMVALUE1: {
          if ("layout/diag_item_datastrem_value1_0".equals(tag)) {
            return new DiagItemDatastremValue1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_item_datastrem_value1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGITEMDIAGNOSEHISTORYRECORD: {
          if ("layout/diag_item_diagnose_history_record_0".equals(tag)) {
            return new DiagItemDiagnoseHistoryRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_item_diagnose_history_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGITEMREPORTDTC: {
          if ("layout/diag_item_report_dtc_0".equals(tag)) {
            return new DiagItemReportDtcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_item_report_dtc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGITEMSAMPLEDATASTREAM: {
          if ("layout/diag_item_sample_data_stream_0".equals(tag)) {
            return new DiagItemSampleDataStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_item_sample_data_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGITEMSAMPLEDATASTREAMFILE: {
          if ("layout/diag_item_sample_data_stream_file_0".equals(tag)) {
            return new DiagItemSampleDataStreamFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_item_sample_data_stream_file is invalid. Received: " + tag);
        }
        // This case handles 45. Together with 46 below it comes before 47, the scanning-result
        // case, following the resource-name order.
        case  LAYOUT_DIAGITEMSCANRESULTFAILED: {
          if ("layout/diag_item_scan_result_failed_0".equals(tag)) {
            return new DiagItemScanResultFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_item_scan_result_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGITEMSCANRESULTFINISH: {
          if ("layout/diag_item_scan_result_finish_0".equals(tag)) {
            return new DiagItemScanResultFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_item_scan_result_finish is invalid. Received: " + tag);
        }
        // This case handles 47, which was declared before 45 and 46 but is matched here purely by
        // its value.
        case  LAYOUT_DIAGITEMSCANNINGRESULT: {
          if ("layout/diag_item_scanning_result_0".equals(tag)) {
            return new DiagItemScanningResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_item_scanning_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGLAYOUTDIALOGBASE: {
          if ("layout/diag_layout_dialog_base_0".equals(tag)) {
            return new DiagLayoutDialogBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_layout_dialog_base is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGLAYOUTEPDTC: {
          if ("layout/diag_layout_ep_dtc_0".equals(tag)) {
            return new DiagLayoutEpDtcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_layout_ep_dtc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGLAYOUTEPVEHICLEINFO: {
          if ("layout/diag_layout_ep_vehicle_info_0".equals(tag)) {
            return new DiagLayoutEpVehicleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_layout_ep_vehicle_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGLAYOUTOBDENVIRONMENTMAIN: {
          if ("layout/diag_layout_obd_environment_main_0".equals(tag)) {
            return new DiagLayoutObdEnvironmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_layout_obd_environment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGLAYOUTOBDENVIRONMENTREPORT: {
          if ("layout/diag_layout_obd_environment_report_0".equals(tag)) {
            return new DiagLayoutObdEnvironmentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_layout_obd_environment_report is invalid. Received: " + tag);
        }
        // Example: layoutId R.layout.diag_layout_obfcm gives 53, and only the tag
        // "layout/diag_layout_obfcm_0" produces DiagLayoutObfcmBindingImpl.
        case  LAYOUT_DIAGLAYOUTOBFCM: {
          if ("layout/diag_layout_obfcm_0".equals(tag)) {
            return new DiagLayoutObfcmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_layout_obfcm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGLAYOUTSYSTOPOLOGYADASMAIN: {
          if ("layout/diag_layout_sys_topology_adas_main_0".equals(tag)) {
            return new DiagLayoutSysTopologyAdasMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_layout_sys_topology_adas_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGLAYOUTSYSTOPOLOGYMAIN: {
          if ("layout/diag_layout_sys_topology_main_0".equals(tag)) {
            return new DiagLayoutSysTopologyMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_layout_sys_topology_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGLAYOUTTPMSLEARNINGINFO: {
          if ("layout/diag_layout_tpms_learning_info_0".equals(tag)) {
            return new DiagLayoutTpmsLearningInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_layout_tpms_learning_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGLAYOUTTPMSTIRESINFOCAR: {
          if ("layout/diag_layout_tpms_tires_info_car_0".equals(tag)) {
            return new DiagLayoutTpmsTiresInfoCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_layout_tpms_tires_info_car is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGLAYOUTTPMSTIRESINFOTABLE: {
          if ("layout/diag_layout_tpms_tires_info_table_0".equals(tag)) {
            return new DiagLayoutTpmsTiresInfoTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_layout_tpms_tires_info_table is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGPOPUPCHOOSECOUNTRY: {
          if ("layout/diag_popup_choose_country_0".equals(tag)) {
            return new DiagPopupChooseCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_popup_choose_country is invalid. Received: " + tag);
        }
        // Each popup case, 59 to 63, follows the same tag-or-throw rule as the fragment and item
        // cases.
        case  LAYOUT_DIAGPOPUPDRAWERSELECTDATASTREAM: {
          if ("layout/diag_popup_drawer_select_data_stream_0".equals(tag)) {
            return new DiagPopupDrawerSelectDataStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_popup_drawer_select_data_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGPOPUPEDITDIAGNOSEINFO: {
          if ("layout/diag_popup_edit_diagnose_info_0".equals(tag)) {
            return new DiagPopupEditDiagnoseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_popup_edit_diagnose_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGPOPUPEDITSHOPINFO: {
          if ("layout/diag_popup_edit_shop_info_0".equals(tag)) {
            return new DiagPopupEditShopInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_popup_edit_shop_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGPOPUPEDITTECHNICIAN: {
          if ("layout/diag_popup_edit_technician_0".equals(tag)) {
            return new DiagPopupEditTechnicianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_popup_edit_technician is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGSCENEDATASTREAMGRIDGRAPH: {
          if ("layout/diag_scene_data_stream_grid_graph_0".equals(tag)) {
            return new DiagSceneDataStreamGridGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diag_scene_data_stream_grid_graph is invalid. Received: " + tag);
        }
        // Last case, for local number 65. Because every number from 1 to 65 has a case, any
        // positive result of the lookup is handled inside the switch.
        case  LAYOUT_LAYOUTOBDDATASTREAMGRAPH: {
          if ("layout/layout_obd_data_stream_graph_0".equals(tag)) {
            return new LayoutObdDataStreamGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_obd_data_stream_graph is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. In that case the view's tag was never read and no
    // exception can come from this method.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. A null or empty array returns null
   * at once. For a layout known here, views[0] must carry a non-null tag or a RuntimeException is
   * thrown. The switch has no cases, though, so every call that passes the tag check returns null.
   * Example: layoutId R.layout.diag_item_report_dtc (42) with a tagged first view yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check must come first because views[0] is read below, and an empty array would
    // otherwise throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view overload. 0 means the layout is not one
    // of this module's, and the method returns null without reading any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The remaining views are not inspected at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control always leaves this switch without returning and reaches the
      // final return.
      switch(localizedLayoutId) {
      }
    }
    // Returned both for unknown layouts and for every known layout that gets past the tag check.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by turning a tag string into an R.layout id. Example:
   * "layout/diag_item_report_dtc_0" gives R.layout.diag_item_report_dtc. A null tag or any string
   * not in the table gives 0 rather than an exception, including a tag whose "_0" suffix is
   * missing.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts null keys, so a null tag would only miss in the map anyway. Returning 0 here
    // also keeps InnerLayoutIdLookup uninitialised if no non-null lookup has happened yet.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys triggers InnerLayoutIdLookup's static initialiser. The 65-entry map
    // is therefore built on the first non-null call, not when this class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. 0 gives "_all", 1 "data", 2
   * "event" and 3 "state". Any other id, negative or above 3, is missing from the table and yields
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put, and that null is returned
    // unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding eight mappers in the order of the add calls below.
   * Each one is a new instance created for this call. The capacity of 8 equals the number of adds,
   * so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The first entry is the androidx data binding base-adapters mapper. The entries after it come
    // from other packages and are added in a fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.belrelix.dollarfix.elm327.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.evtavo.baisc.DataBinderMapperImpl());
    result.add(new com.evtavo.baseres.DataBinderMapperImpl());
    result.add(new com.evtavo.diagnosebase.DataBinderMapperImpl());
    // This is the eighth add, so the list is exactly full at the capacity of 8 given above.
    result.add(new com.evtavo.thinkfile.service.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table read only by convertBrIdToString. As a static nested class, its static block
   * runs when sKeys is first read, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 4 matches the four puts below, and the keys are the consecutive ids 0 to 3.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is "_all". The other three ids follow in alphabetical order of their names: data,
      // event, state.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "event");
      sKeys.put(3, "state");
    }
  }

  /**
   * Tag-to-resource-id table read only by getLayoutId. Each key is exactly the string that the
   * matching case in getDataBinder accepts, so a tag resolved here is also one that getDataBinder
   * will bind.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 65 rounds up to 128
     * buckets with a resize threshold of 96. All 65 entries therefore go in without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Each key is "layout/" plus the resource name plus "_0". If one of these literals were
      // changed without the matching string in getDataBinder, the two methods would disagree about
      // that layout.
      sKeys.put("layout/diag_fragment_active_test_new_0", R.layout.diag_fragment_active_test_new);
      sKeys.put("layout/diag_fragment_bluetooth_firmware_fix_0", R.layout.diag_fragment_bluetooth_firmware_fix);
      sKeys.put("layout/diag_fragment_channel_windows_0", R.layout.diag_fragment_channel_windows);
      sKeys.put("layout/diag_fragment_custom_function_0", R.layout.diag_fragment_custom_function);
      sKeys.put("layout/diag_fragment_data_stream_child_show_0", R.layout.diag_fragment_data_stream_child_show);
      sKeys.put("layout/diag_fragment_data_stream_graph_0", R.layout.diag_fragment_data_stream_graph);
      sKeys.put("layout/diag_fragment_data_stream_playback_0", R.layout.diag_fragment_data_stream_playback);
      sKeys.put("layout/diag_fragment_data_stream_playback_choose_0", R.layout.diag_fragment_data_stream_playback_choose);
      sKeys.put("layout/diag_fragment_data_stream_playback_graph_0", R.layout.diag_fragment_data_stream_playback_graph);
      sKeys.put("layout/diag_fragment_data_stream_select_with_child_0", R.layout.diag_fragment_data_stream_select_with_child);
      sKeys.put("layout/diag_fragment_data_stream_show_0", R.layout.diag_fragment_data_stream_show);
      sKeys.put("layout/diag_fragment_diagnose_history_0", R.layout.diag_fragment_diagnose_history);
      sKeys.put("layout/diag_fragment_firmware_fix_0", R.layout.diag_fragment_firmware_fix);
      sKeys.put("layout/diag_fragment_firmware_fix_new_0", R.layout.diag_fragment_firmware_fix_new);
      sKeys.put("layout/diag_fragment_history_record_0", R.layout.diag_fragment_history_record);
      sKeys.put("layout/diag_fragment_input_key_window_0", R.layout.diag_fragment_input_key_window);
      sKeys.put("layout/diag_fragment_menu_tpms_car_icon_0", R.layout.diag_fragment_menu_tpms_car_icon);
      sKeys.put("layout/diag_fragment_modify_sample_data_stream_0", R.layout.diag_fragment_modify_sample_data_stream);
      sKeys.put("layout/diag_fragment_multi_page_show_0", R.layout.diag_fragment_multi_page_show);
      sKeys.put("layout/diag_fragment_quick_check_print_0", R.layout.diag_fragment_quick_check_print);
      sKeys.put("layout/diag_fragment_quick_scan_0", R.layout.diag_fragment_quick_scan);
      sKeys.put("layout/diag_fragment_replay_combined_0", R.layout.diag_fragment_replay_combined);
      sKeys.put("layout/diag_fragment_replay_grid_0", R.layout.diag_fragment_replay_grid);
      sKeys.put("layout/diag_fragment_replay_list_0", R.layout.diag_fragment_replay_list);
      sKeys.put("layout/diag_fragment_spec_menu_list_0", R.layout.diag_fragment_spec_menu_list);
      sKeys.put("layout/diag_fragment_specia_data_stream_0", R.layout.diag_fragment_specia_data_stream);
      sKeys.put("layout/diag_fragment_specia_function_0", R.layout.diag_fragment_specia_function);
      sKeys.put("layout/diag_fragment_system_status_code_0", R.layout.diag_fragment_system_status_code);
      sKeys.put("layout/diag_fragment_tpms_function_0", R.layout.diag_fragment_tpms_function);
      sKeys.put("layout/diag_fragment_vehicles_info_0", R.layout.diag_fragment_vehicles_info);
      sKeys.put("layout/diag_item_data_stream_grid_graph_0", R.layout.diag_item_data_stream_grid_graph);
      sKeys.put("layout/diag_item_data_stream_select_0", R.layout.diag_item_data_stream_select);
      sKeys.put("layout/diag_item_data_stream_select_child_0", R.layout.diag_item_data_stream_select_child);
      sKeys.put("layout/diag_item_data_stream_value_child_0", R.layout.diag_item_data_stream_value_child);
      // Keys that differ only by a trailing digit, like this one and
      // diag_item_data_stream_value_child_0 above, are distinct HashMap keys, so each resolves to
      // its own resource id.
      sKeys.put("layout/diag_item_data_stream_value_child1_0", R.layout.diag_item_data_stream_value_child1);
      sKeys.put("layout/diag_item_data_stream_value_parent_0", R.layout.diag_item_data_stream_value_parent);
      sKeys.put("layout/diag_item_datastream_playback_value_0", R.layout.diag_item_datastream_playback_value);
      sKeys.put("layout/diag_item_datastrem_select_0", R.layout.diag_item_datastrem_select);
      sKeys.put("layout/diag_item_datastrem_value_0", R.layout.diag_item_datastrem_value);
      sKeys.put("layout/diag_item_datastrem_value1_0", R.layout.diag_item_datastrem_value1);
      sKeys.put("layout/diag_item_diagnose_history_record_0", R.layout.diag_item_diagnose_history_record);
      sKeys.put("layout/diag_item_report_dtc_0", R.layout.diag_item_report_dtc);
      sKeys.put("layout/diag_item_sample_data_stream_0", R.layout.diag_item_sample_data_stream);
      sKeys.put("layout/diag_item_sample_data_stream_file_0", R.layout.diag_item_sample_data_stream_file);
      sKeys.put("layout/diag_item_scan_result_failed_0", R.layout.diag_item_scan_result_failed);
      sKeys.put("layout/diag_item_scan_result_finish_0", R.layout.diag_item_scan_result_finish);
      // The keys for 45, 46 and 47 are unique, so insertion order here has no effect on what
      // getLayoutId returns.
      sKeys.put("layout/diag_item_scanning_result_0", R.layout.diag_item_scanning_result);
      sKeys.put("layout/diag_layout_dialog_base_0", R.layout.diag_layout_dialog_base);
      sKeys.put("layout/diag_layout_ep_dtc_0", R.layout.diag_layout_ep_dtc);
      sKeys.put("layout/diag_layout_ep_vehicle_info_0", R.layout.diag_layout_ep_vehicle_info);
      sKeys.put("layout/diag_layout_obd_environment_main_0", R.layout.diag_layout_obd_environment_main);
      sKeys.put("layout/diag_layout_obd_environment_report_0", R.layout.diag_layout_obd_environment_report);
      sKeys.put("layout/diag_layout_obfcm_0", R.layout.diag_layout_obfcm);
      sKeys.put("layout/diag_layout_sys_topology_adas_main_0", R.layout.diag_layout_sys_topology_adas_main);
      sKeys.put("layout/diag_layout_sys_topology_main_0", R.layout.diag_layout_sys_topology_main);
      sKeys.put("layout/diag_layout_tpms_learning_info_0", R.layout.diag_layout_tpms_learning_info);
      sKeys.put("layout/diag_layout_tpms_tires_info_car_0", R.layout.diag_layout_tpms_tires_info_car);
      sKeys.put("layout/diag_layout_tpms_tires_info_table_0", R.layout.diag_layout_tpms_tires_info_table);
      sKeys.put("layout/diag_popup_choose_country_0", R.layout.diag_popup_choose_country);
      sKeys.put("layout/diag_popup_drawer_select_data_stream_0", R.layout.diag_popup_drawer_select_data_stream);
      sKeys.put("layout/diag_popup_edit_diagnose_info_0", R.layout.diag_popup_edit_diagnose_info);
      sKeys.put("layout/diag_popup_edit_shop_info_0", R.layout.diag_popup_edit_shop_info);
      sKeys.put("layout/diag_popup_edit_technician_0", R.layout.diag_popup_edit_technician);
      sKeys.put("layout/diag_scene_data_stream_grid_graph_0", R.layout.diag_scene_data_stream_grid_graph);
      // The 65th entry, matching the 65 entries in INTERNAL_LAYOUT_ID_LOOKUP. A layout present in
      // only one of the two tables could be resolved by its tag but not bound, or the other way
      // round.
      sKeys.put("layout/layout_obd_data_stream_graph_0", R.layout.layout_obd_data_stream_graph);
    }
  }
}
