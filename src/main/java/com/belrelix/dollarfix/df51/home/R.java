package com.belrelix.dollarfix.df51.home;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int baseres_keyboard_input_normal=2131230893;

    public static final int how_to_connect2=2131231340;

    public static final int how_to_connect3=2131231341;

    public static final int mine_my_devices_icon_level=2131231583;

    public static final int shape_dlg_vehicle_makeyear=2131231846;

    public static final int shape_dlg_vehicle_makeyear_div=2131231847;

    public static final int shape_flash_light_off=2131231854;

    public static final int shape_flash_light_on=2131231855;

    private drawable() {}
  }

  public static final class id {
    public static final int anim_devicefound=2131296367;

    public static final int barrier=2131296385;

    public static final int bottombar=2131296408;

    public static final int cb=2131296466;

    public static final int cfg_ok=2131296481;

    public static final int cl=2131296499;

    public static final int clear=2131296504;

    public static final int clear_dtcsucc=2131296505;

    public static final int combine=2131296517;

    public static final int datastream_loadsucc=2131296555;

    public static final int description_et=2131296572;

    public static final int description_length_t=2131296573;

    public static final int devices_found_exist=2131296584;

    public static final int devices_found_fail=2131296585;

    public static final int divider=2131296607;

    public static final int dtcReason=2131296630;

    public static final int dtcSuggest=2131296631;

    public static final int dtcTitle=2131296632;

    public static final int dtcTypeIcon=2131296633;

    public static final int dtcTypeTxt=2131296634;

    public static final int estimate=2131296669;

    public static final int expand=2131296712;

    public static final int expand_img=2131296714;

    public static final int feedback_t=2131296724;

    public static final int fuel_unit=2131296761;

    public static final int icon_null=2131296808;

    public static final int img_dislike=2131296828;

    public static final int img_like=2131296833;

    public static final int iv_ad=2131296874;

    public static final int iv_add_device=2131296875;

    public static final int iv_check=2131296881;

    public static final int iv_close=2131296884;

    public static final int iv_connect_status=2131296886;

    public static final int iv_dtcicon=2131296895;

    public static final int iv_edit=2131296896;

    public static final int iv_flash_light=2131296899;

    public static final int iv_icon=2131296903;

    public static final int iv_search=2131296926;

    public static final int iv_typehelp=2131296941;

    public static final int ll=2131297001;

    public static final int ll_dash_board=2131297013;

    public static final int ll_data_stream=2131297014;

    public static final int ll_empty=2131297020;

    public static final int ll_fc=2131297022;

    public static final int ll_make_year=2131297040;

    public static final int ll_read_codes=2131297054;

    public static final int ll_tag=2131297070;

    public static final int lt_car=2131297098;

    public static final int obdscan_clearsucc=2131297231;

    public static final int obdscan_loadsucc=2131297232;

    public static final int openPermissions=2131297248;

    public static final int permissionWarmmsg=2131297279;

    public static final int permissions=2131297280;

    public static final int r=2131297327;

    public static final int report=2131297361;

    public static final int rescan=2131297364;

    public static final int rl_my_device=2131297396;

    public static final int rl_oil_price=2131297400;

    public static final int rv=2131297434;

    public static final int rvDevicesFound=2131297437;

    public static final int rvDs=2131297438;

    public static final int rvDsSonCfg=2131297439;

    public static final int rvDscfg=2131297440;

    public static final int rvDtcs=2131297441;

    public static final int rvDtcsSon=2131297442;

    public static final int selectAll=2131297517;

    public static final int tv=2131297714;

    public static final int tv_add=2131297728;

    public static final int tv_automatic=2131297746;

    public static final int tv_car_name=2131297765;

    public static final int tv_connect_status=2131297781;

    public static final int tv_create=2131297786;

    public static final int tv_desc=2131297797;

    public static final int tv_description=2131297798;

    public static final int tv_device_address=2131297800;

    public static final int tv_device_name=2131297802;

    public static final int tv_devices=2131297803;

    public static final int tv_df_diagnose=2131297804;

    public static final int tv_dislike=2131297811;

    public static final int tv_dtc_desc=2131297816;

    public static final int tv_dtc_name=2131297817;

    public static final int tv_dtctype=2131297820;

    public static final int tv_edit=2131297826;

    public static final int tv_fc=2131297836;

    public static final int tv_fuel=2131297847;

    public static final int tv_id=2131297855;

    public static final int tv_like=2131297864;

    public static final int tv_login_now=2131297866;

    public static final int tv_make_desc=2131297872;

    public static final int tv_make_value=2131297873;

    public static final int tv_more_information=2131297889;

    public static final int tv_oil_price=2131297910;

    public static final int tv_support=2131297978;

    public static final int tv_tip_share_result=2131297998;

    public static final int tv_tips=2131297999;

    public static final int tv_vehicle=2131298029;

    public static final int tv_vin=2131298037;

    public static final int tv_voltage=2131298041;

    public static final int tv_year_desc=2131298043;

    public static final int tv_year_value=2131298044;

    public static final int type_ll=2131298045;

    public static final int type_rv=2131298046;

    public static final int type_t=2131298047;

    public static final int v_wave=2131298084;

    public static final int voltage_unit=2131298124;

    public static final int warming=2131298128;

    private id() {}
  }

  public static final class layout {
    public static final int dialog_create_vehicle=2131493165;

    public static final int dialog_dtc_submit=2131493172;

    public static final int dialog_permission=2131493175;

    public static final int dialog_vehicle_list=2131493179;

    public static final int item_combine=2131493188;

    public static final int item_data_stream_cfg=2131493195;

    public static final int item_data_stream_cfg_son=2131493196;

    public static final int item_devices_found=2131493198;

    public static final int item_drop_down_dialog_list=2131493199;

    public static final int item_obd_scan=2131493222;

    public static final int item_obd_scan_son=2131493223;

    public static final int item_vehicle=2131493233;

    public static final int layout_data_stream=2131493246;

    public static final int layout_data_stream_cfg=2131493247;

    public static final int layout_data_stream_loadsucc=2131493248;

    public static final int layout_devices_found=2131493249;

    public static final int layout_devices_found_exist=2131493250;

    public static final int layout_devices_found_fail=2131493251;

    public static final int layout_elm_dtcdetail=2131493254;

    public static final int layout_obd_combine_select=2131493277;

    public static final int layout_obd_scan=2131493279;

    public static final int layout_obd_scan_clearsucc=2131493280;

    public static final int layout_obd_scan_loadsucc=2131493281;

    public static final int layout_tab_home=2131493291;

    public static final int scene_how_to_connect=2131493398;

    private layout() {}
  }
}
