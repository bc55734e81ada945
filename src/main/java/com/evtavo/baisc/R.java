package com.evtavo.baisc;

public final class R {
  private R() {}

  public static final class attr {
    public static final int awv_centerTextColor = 0x7f040054;

    public static final int awv_dividerTextColor = 0x7f040055;

    public static final int awv_initialPosition = 0x7f040056;

    public static final int awv_isCurve = 0x7f040057;

    public static final int awv_isLoop = 0x7f040058;

    public static final int awv_itemsVisibleCount = 0x7f040059;

    public static final int awv_lineSpace = 0x7f04005a;

    public static final int awv_outerTextColor = 0x7f04005b;

    public static final int awv_scaleX = 0x7f04005c;

    public static final int awv_textsize = 0x7f04005d;

    public static final int backgroundColorNormal = 0x7f040060;

    public static final int backgroundColorPressed = 0x7f040061;

    public static final int background_drawable = 0x7f04006b;

    public static final int background_second_drawable = 0x7f04006c;

    public static final int bubbleScroller_highlightColor = 0x7f0400ca;

    public static final int bubbleScroller_highlightSize = 0x7f0400cb;

    public static final int bubbleScroller_textColor = 0x7f0400cc;

    public static final int bubbleScroller_textSize = 0x7f0400cd;

    public static final int drawableHeight = 0x7f040211;

    public static final int drawableWidth = 0x7f040219;

    public static final int drop_parent_width = 0x7f04021e;

    public static final int iconSize = 0x7f0402ec;

    public static final int icon_play = 0x7f0402f0;

    public static final int imageSrc = 0x7f0402fa;

    public static final int is_auto_play = 0x7f04030a;

    public static final int progress_btn_background_color = 0x7f0404cd;

    public static final int progress_btn_background_second_color = 0x7f0404ce;

    public static final int progress_btn_border_width = 0x7f0404cf;

    public static final int progress_btn_radius = 0x7f0404d0;

    public static final int progress_btn_text_color = 0x7f0404d1;

    public static final int progress_btn_text_cover_color = 0x7f0404d2;

    public static final int psw_background_color = 0x7f0404d7;

    public static final int psw_bg_selected_color = 0x7f0404d8;

    public static final int psw_border_color = 0x7f0404d9;

    public static final int psw_border_radius = 0x7f0404da;

    public static final int psw_border_selected_color = 0x7f0404db;

    public static final int psw_border_width = 0x7f0404dc;

    public static final int psw_cover_bitmap_id = 0x7f0404dd;

    public static final int psw_cover_bitmap_width = 0x7f0404de;

    public static final int psw_cover_circle_color = 0x7f0404df;

    public static final int psw_cover_circle_radius = 0x7f0404e0;

    public static final int psw_cover_text = 0x7f0404e1;

    public static final int psw_cursor_color = 0x7f0404e2;

    public static final int psw_cursor_corner_radius = 0x7f0404e3;

    public static final int psw_cursor_height = 0x7f0404e4;

    public static final int psw_cursor_width = 0x7f0404e5;

    public static final int psw_item_margin = 0x7f0404e6;

    public static final int psw_mode = 0x7f0404e7;

    public static final int psw_show_cursor = 0x7f0404e8;

    public static final int psw_style = 0x7f0404e9;

    public static final int psw_text_color = 0x7f0404ea;

    public static final int scroll_time = 0x7f040520;

    public static final int sidebarSelectTextColor = 0x7f04059f;

    public static final int sidebarSelectTextSize = 0x7f0405a0;

    public static final int sidebarUnSelectTextColor = 0x7f0405a1;

    public static final int sidebarUnSelectTextSize = 0x7f0405a2;

    public static final int sidebarWordBackground = 0x7f0405a3;

    public static final int sidebarWordTextColor = 0x7f0405a4;

    public static final int sidebarWordTextSize = 0x7f0405a5;

    public static final int tabSelectedIndex = 0x7f040647;

    public static final int textColorNormal = 0x7f04067f;

    public static final int textColorPressed = 0x7f040680;

    public static final int titleText = 0x7f0406bb;

    public static final int titleTextSize = 0x7f0406bf;

    public static final int top_cover_background = 0x7f0406d2;

    private attr() {}
  }

  public static final class color {
    public static final int app_a06945 = 0x7f060025;

    public static final int app_home_free = 0x7f060026;

    public static final int app_mall_desc = 0x7f060027;

    public static final int black = 0x7f06004a;

    public static final int color_f5f5f5 = 0x7f0600cb;

    public static final int green = 0x7f060129;

    public static final int purple_200 = 0x7f0603dd;

    public static final int purple_500 = 0x7f0603de;

    public static final int purple_700 = 0x7f0603df;

    public static final int soft_tips_tag = 0x7f0603ec;

    public static final int teal_200 = 0x7f0603f5;

    public static final int teal_700 = 0x7f0603f6;

    public static final int white = 0x7f060437;

    private color() {}
  }

  public static final class drawable {
    public static final int base_home_icon_normal = 0x7f080083;

    public static final int base_home_icon_press = 0x7f080084;

    public static final int base_ic_close = 0x7f080085;

    public static final int base_loading_bg = 0x7f080086;

    public static final int base_pop_bg = 0x7f080087;

    public static final int download_level = 0x7f080256;

    public static final int home_item_bg = 0x7f080269;

    public static final int ms_drop_down_bg_radius = 0x7f080372;

    public static final int shape_base_toast = 0x7f08043f;

    public static final int sort_text_view_hint_bg = 0x7f08048a;

    private drawable() {}
  }

  public static final class id {
    public static final int Bitmap = 0x7f090008;

    public static final int Circle = 0x7f09000a;

    public static final int OriginalText = 0x7f090013;

    public static final int StyleDefault = 0x7f09001c;

    public static final int StyleOneself = 0x7f09001d;

    public static final int StyleUnderLine = 0x7f09001e;

    public static final int Text = 0x7f090021;

    public static final int addDeviceWarmmsg = 0x7f090063;

    public static final int addItNow = 0x7f090064;

    public static final int add_img_ll = 0x7f090065;

    public static final int area_tv = 0x7f090075;

    public static final int base_content_bg_view = 0x7f090082;

    public static final int base_message_num_text = 0x7f090083;

    public static final int base_message_text = 0x7f090084;

    public static final int bottombar = 0x7f090098;

    public static final int bt_enhanced_diagnosis = 0x7f09009d;

    public static final int btn_cancel = 0x7f0900a2;

    public static final int btn_confirm = 0x7f0900a4;

    public static final int btn_end_time = 0x7f0900a6;

    public static final int btn_start_date = 0x7f0900bb;

    public static final int cancel = 0x7f0900cc;

    public static final int cb = 0x7f0900d2;

    public static final int cb_check = 0x7f0900d4;

    public static final int choose_tab = 0x7f0900ec;

    public static final int city_listview = 0x7f0900f1;

    public static final int city_tv = 0x7f0900f2;

    public static final int cl_root = 0x7f0900f7;

    public static final int close = 0x7f0900ff;

    public static final int close_iv = 0x7f090100;

    public static final int confirm_bt = 0x7f090109;

    public static final int constraint = 0x7f09010b;

    public static final int ctv_check = 0x7f09011f;

    public static final int data_stream_bt = 0x7f090128;

    public static final int datetimepicker = 0x7f09012f;

    public static final int delete = 0x7f090135;

    public static final int deviceDisconnected = 0x7f090143;

    public static final int deviceDisconnectedWarmmsg = 0x7f090144;

    public static final int deviceNotDetected = 0x7f090145;

    public static final int deviceNotSupported = 0x7f090146;

    public static final int diver_v = 0x7f09015e;

    public static final int edit = 0x7f090181;

    public static final int edit_password = 0x7f090187;

    public static final int enhancedDiagnoseDesc = 0x7f090199;

    public static final int enhancedDiagnoseWarnmsg = 0x7f09019a;

    public static final int et_input = 0x7f0901a7;

    public static final int fiv = 0x7f0901e3;

    public static final int fl = 0x7f0901e5;

    public static final int fl_home_icon = 0x7f0901e9;

    public static final int fl_web_container = 0x7f0901ec;

    public static final int freeze_frame_bt = 0x7f0901f7;

    public static final int guideline = 0x7f09020e;

    public static final int iconNull = 0x7f090225;

    public static final int img_count_t = 0x7f09023b;

    public static final int img_srl = 0x7f090244;

    public static final int info_global = 0x7f090251;

    public static final int item_bt = 0x7f090259;

    public static final int iv_ad = 0x7f09026a;

    public static final int iv_back = 0x7f09026d;

    public static final int iv_clear = 0x7f090273;

    public static final int iv_close = 0x7f090274;

    public static final int iv_close1 = 0x7f090275;

    public static final int iv_del = 0x7f090279;

    public static final int iv_drop_arrow = 0x7f09027d;

    public static final int iv_home_icon = 0x7f090286;

    public static final int iv_icon = 0x7f090287;

    public static final int iv_password_visible = 0x7f090291;

    public static final int listview = 0x7f0902e8;

    public static final int ll_container = 0x7f0902f3;

    public static final int ll_loc = 0x7f09030e;

    public static final int ll_oil_price = 0x7f090314;

    public static final int ll_station_state = 0x7f090329;

    public static final int ll_tip = 0x7f090331;

    public static final int ll_menu_root = 0x7f090312;

    public static final int loading_layout = 0x7f090344;

    public static final int lv_list = 0x7f09034b;

    public static final int menuIcon = 0x7f09036b;

    public static final int menuName = 0x7f09036c;

    public static final int msg = 0x7f09037e;

    public static final int name = 0x7f09039a;

    public static final int nbholder = 0x7f0903a5;

    public static final int np_datetime_day = 0x7f0903bf;

    public static final int np_datetime_month = 0x7f0903c2;

    public static final int np_datetime_year = 0x7f0903c4;

    public static final int o2_sensor_monitor_bt = 0x7f0903c8;

    public static final int obd_scan_bt = 0x7f0903ce;

    public static final int ok = 0x7f0903d2;

    public static final int on_board_monitoring_test_bt = 0x7f0903df;

    public static final int pb = 0x7f0903f6;

    public static final int progress_bar = 0x7f090416;

    public static final int province_tv = 0x7f09041c;

    public static final int rb = 0x7f090439;

    public static final int reconnect = 0x7f090446;

    public static final int reset_bt = 0x7f090455;

    public static final int rl = 0x7f090460;

    public static final int rl_diesel = 0x7f09046a;

    public static final int rl_download = 0x7f09046b;

    public static final int rl_license_fail = 0x7f090470;

    public static final int rl_midgrade = 0x7f090472;

    public static final int rl_premium = 0x7f09047a;

    public static final int rl_regular = 0x7f09047f;

    public static final int rv = 0x7f09049a;

    public static final int rvSon = 0x7f0904a3;

    public static final int sbholder = 0x7f0904c0;

    public static final int scrollView = 0x7f0904ce;

    public static final int selectImg = 0x7f0904ee;

    public static final int selected_line = 0x7f0904f5;

    public static final int smog_test_bt = 0x7f090503;

    public static final int sortView = 0x7f09050a;

    public static final int state_layout = 0x7f090538;

    public static final int title = 0x7f090587;

    public static final int title_tv = 0x7f09059a;

    public static final int top_alarm = 0x7f0905a0;

    public static final int tv = 0x7f0905b2;

    public static final int tv1 = 0x7f0905b3;

    public static final int tvTips = 0x7f0905ba;

    public static final int tv_bottom_line = 0x7f0905d6;

    public static final int tv_bottom_tips = 0x7f0905d7;

    public static final int tv_buy = 0x7f0905d8;

    public static final int tv_cancel = 0x7f0905de;

    public static final int tv_confirm = 0x7f0905f1;

    public static final int tv_content = 0x7f0905f6;

    public static final int tv_date = 0x7f090603;

    public static final int tv_diesel_price = 0x7f090611;

    public static final int tv_diesel_tag = 0x7f090612;

    public static final int tv_duration = 0x7f09061d;

    public static final int tv_fraction = 0x7f090635;

    public static final int tv_home_name = 0x7f09063d;

    public static final int tv_menu_item = 0x7f090656;

    public static final int tv_message = 0x7f090657;

    public static final int tv_message_tips = 0x7f090658;

    public static final int tv_midgrade_price = 0x7f090659;

    public static final int tv_midgrade_tag = 0x7f09065a;

    public static final int tv_msg = 0x7f090662;

    public static final int tv_premium_price = 0x7f090687;

    public static final int tv_premium_tag = 0x7f090688;

    public static final int tv_progress = 0x7f09068b;

    public static final int tv_regular_price = 0x7f090699;

    public static final int tv_regular_tag = 0x7f09069a;

    public static final int tv_retry = 0x7f09069e;

    public static final int tv_retry1 = 0x7f09069f;

    public static final int tv_station_address = 0x7f0906b0;

    public static final int tv_station_distance = 0x7f0906b1;

    public static final int tv_station_name = 0x7f0906b3;

    public static final int tv_station_state = 0x7f0906b4;

    public static final int tv_sure = 0x7f0906bb;

    public static final int tv_tips = 0x7f0906cf;

    public static final int tv_tips1 = 0x7f0906d0;

    public static final int tv_title = 0x7f0906df;

    public static final int tv_title1 = 0x7f0906e0;

    public static final int tv_title_text = 0x7f0906e1;

    public static final int tv_upgrade = 0x7f0906e5;

    public static final int tv_upgrade_apk = 0x7f0906e6;

    public static final int tv_user_name = 0x7f0906e8;

    public static final int tv_velocity = 0x7f0906f2;

    public static final int tv_version = 0x7f0906f3;

    public static final int tv_version_name = 0x7f0906f4;

    public static final int unit = 0x7f090707;

    public static final int vehicle_information_bt = 0x7f090728;

    public static final int vehicle_rv = 0x7f09072a;

    public static final int vehicle_tv = 0x7f09072b;

    public static final int view_tag = 0x7f09073f;

    private id() {}
  }

  public static final class layout {
    public static final int base_center_tip = 0x7f0c0031;

    public static final int base_container_scene_layout = 0x7f0c0032;

    public static final int base_custom_toast_layout = 0x7f0c0033;

    public static final int base_drop_edit_view = 0x7f0c0034;

    public static final int base_home_item_view = 0x7f0c0035;

    public static final int base_layout = 0x7f0c0036;

    public static final int base_layout_dialog_spinner = 0x7f0c0037;

    public static final int base_layout_lonin_dropdown_view = 0x7f0c0038;

    public static final int base_loading = 0x7f0c0039;

    public static final int base_menu_item = 0x7f0c003a;

    public static final int base_menu_layout = 0x7f0c003b;

    public static final int base_password_view = 0x7f0c003c;

    public static final int base_pop = 0x7f0c003d;

    public static final int base_pop_top_title = 0x7f0c003e;

    public static final int base_select_item = 0x7f0c0042;

    public static final int base_setting_item_view = 0x7f0c0043;

    public static final int base_tip = 0x7f0c0044;

    public static final int base_toast = 0x7f0c0047;

    public static final int baseres_simple_spinner_check_item = 0x7f0c004b;

    public static final int diag_item_simple_spinner = 0x7f0c00d0;

    public static final int dialog_alarm = 0x7f0c0126;

    public static final int dialog_alarm_input = 0x7f0c0127;

    public static final int dialog_apk_new_version = 0x7f0c0128;

    public static final int dialog_bluetooth_firmware_fix = 0x7f0c0129;

    public static final int dialog_bt_disconnected = 0x7f0c012a;

    public static final int dialog_bt_fix = 0x7f0c012b;

    public static final int dialog_center_ad_for_home = 0x7f0c012c;

    public static final int dialog_date_time_pick = 0x7f0c012f;

    public static final int dialog_device_name_input = 0x7f0c0130;

    public static final int dialog_device_notdetected = 0x7f0c0131;

    public static final int dialog_device_notsupported = 0x7f0c0132;

    public static final int dialog_downloading = 0x7f0c0133;

    public static final int dialog_imperial_unit_change = 0x7f0c0136;

    public static final int dialog_report_filter = 0x7f0c0138;

    public static final int dialog_single_input = 0x7f0c0139;

    public static final int dialog_upgrade_soft = 0x7f0c013a;

    public static final int gv_filter_image = 0x7f0c0142;

    public static final int item_gas_station = 0x7f0c0154;

    public static final int item_imperial_unit = 0x7f0c015c;

    public static final int item_list_login_dropdown = 0x7f0c015d;

    public static final int item_menu = 0x7f0c015f;

    public static final int item_menu_son = 0x7f0c0160;

    public static final int item_report_filter_vehicle_list = 0x7f0c016b;

    public static final int layout_bottom_load_dialog = 0x7f0c0178;

    public static final int layout_bottom_menu_dialog = 0x7f0c0179;

    public static final int layout_center_custom_dialog = 0x7f0c017a;

    public static final int layout_center_load_dialog = 0x7f0c017b;

    public static final int picker_layout = 0x7f0c01ec;

    public static final int pop_jdcitypicker = 0x7f0c01ed;

    public static final int pop_jdcitypicker_item = 0x7f0c01ee;

    public static final int view_sidebar_layout = 0x7f0c0235;

    public static final int x5webview_layout = 0x7f0c0237;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;

    private mipmap() {}
  }

  public static final class string {
    public static final int ABARTH = 0x7f120000;

    public static final int ACURA = 0x7f120001;

    public static final int ALTO = 0x7f120002;

    public static final int ANKAI = 0x7f120003;

    public static final int ASTONMARTIN = 0x7f120004;

    public static final int ASTONMARTIN_SF = 0x7f120005;

    public static final int AUDI = 0x7f120006;

    public static final int AUDI_SF = 0x7f120007;

    public static final int AUSTFORD = 0x7f120008;

    public static final int AUSTHOLDEN = 0x7f120009;

    public static final int AUTOSEARCH = 0x7f12000a;

    public static final int AUTOSEARCH_SF = 0x7f12000b;

    public static final int BAIC = 0x7f12000c;

    public static final int BAICHS = 0x7f12000d;

    public static final int BAICSEN = 0x7f12000e;

    public static final int BAICWW = 0x7f12000f;

    public static final int BAICXIN = 0x7f120010;

    public static final int BAIC_SF = 0x7f120011;

    public static final int BEIBEN = 0x7f120012;

    public static final int BEILV = 0x7f120013;

    public static final int BEIQIZY = 0x7f120014;

    public static final int BEIQI_TY = 0x7f120015;

    public static final int BENTLEY = 0x7f120016;

    public static final int BENZ = 0x7f120017;

    public static final int BENZ_SF = 0x7f120018;

    public static final int BISUTY = 0x7f120019;

    public static final int BISUZY = 0x7f12001a;

    public static final int BJXD = 0x7f12001b;

    public static final int BMW = 0x7f12001c;

    public static final int BMW_SF = 0x7f12001d;

    public static final int BORGWARD = 0x7f12001e;

    public static final int BQWW = 0x7f12001f;

    public static final int BQZZ = 0x7f120020;

    public static final int BUGATTI = 0x7f120021;

    public static final int BUICK = 0x7f120022;

    public static final int BXFIAT = 0x7f120023;

    public static final int BXGM = 0x7f120024;

    public static final int CADILLAC = 0x7f120025;

    public static final int CALM = 0x7f120026;

    public static final int CAMC = 0x7f120027;

    public static final int CHANGAN = 0x7f120028;

    public static final int CHANGANFORD = 0x7f120029;

    public static final int CHANGAN_SF = 0x7f12002a;

    public static final int CHANGCHENG = 0x7f12002b;

    public static final int CHANGCHENGNRJZY = 0x7f12002c;

    public static final int CHANGCHENGZY = 0x7f12002d;

    public static final int CHANGCHENG_SF = 0x7f12002e;

    public static final int CHANGFENG = 0x7f12002f;

    public static final int CHANGHE = 0x7f120030;

    public static final int CHANGHE_SF = 0x7f120031;

    public static final int CHAOCHAIZY = 0x7f120032;

    public static final int CHBUICK = 0x7f120033;

    public static final int CHCADILLAC = 0x7f120034;

    public static final int CHCHEVROLET = 0x7f120035;

    public static final int CHDAIHATSU = 0x7f120036;

    public static final int CHDAIHATSUTY = 0x7f120037;

    public static final int CHEVROLET = 0x7f120038;

    public static final int CHRYSLER = 0x7f12003a;

    public static final int CHRYSLER_SF = 0x7f12003b;

    public static final int CHSUZUKI = 0x7f12003c;

    public static final int CHTCZY = 0x7f12003d;

    public static final int CHUANQI = 0x7f12003e;

    public static final int CHUANQIZY = 0x7f12003f;

    public static final int CHZY = 0x7f120040;

    public static final int CITROEN = 0x7f120041;

    public static final int CITROEN_SF = 0x7f120042;

    public static final int CMC = 0x7f120043;

    public static final int COWINZY = 0x7f120044;

    public static final int COWIN_TY = 0x7f120045;

    public static final int CQISUZU = 0x7f12004a;

    public static final int CTRUCKZY = 0x7f12004b;

    public static final int CUMMINS = 0x7f12004c;

    public static final int DACHAI = 0x7f12004d;

    public static final int DACIA = 0x7f12004e;

    public static final int DAEWOO = 0x7f12004f;

    public static final int DAEWOO_SF = 0x7f120050;

    public static final int DAF = 0x7f120051;

    public static final int DAIHATSU = 0x7f120052;

    public static final int DAIHATSU_SF = 0x7f120053;

    public static final int DELPHI = 0x7f120054;

    public static final int DEMO = 0x7f120055;

    public static final int DEMO_SF = 0x7f120056;

    public static final int DENSO_DIESEL = 0x7f120057;

    public static final int DFAC = 0x7f120058;

    public static final int DFACZY = 0x7f120059;

    public static final int DFACZYJS = 0x7f12005a;

    public static final int DFBF = 0x7f12005b;

    public static final int DFCITROENZY = 0x7f12005c;

    public static final int DFECU = 0x7f12005d;

    public static final int DFFG = 0x7f12005e;

    public static final int DFFX = 0x7f12005f;

    public static final int DFFXZY = 0x7f120060;

    public static final int DFHONDA = 0x7f120061;

    public static final int DFL = 0x7f120062;

    public static final int DFLEZY = 0x7f120063;

    public static final int DFLIUZHOU = 0x7f120064;

    public static final int DFLZY = 0x7f120065;

    public static final int DFNISSAN = 0x7f120066;

    public static final int DFPEUGEOT = 0x7f120067;

    public static final int DFXK = 0x7f120068;

    public static final int DFXK_SF = 0x7f120069;

    public static final int DFXNYZY = 0x7f12006a;

    public static final int DIESEL = 0x7f12006b;

    public static final int DODGE = 0x7f12006c;

    public static final int DONGFENGFS = 0x7f12006d;

    public static final int DONGNAN = 0x7f12006e;

    public static final int DR = 0x7f12006f;

    public static final int DS_CHANGCHENG = 0x7f120070;

    public static final int DS_CHRYSLER = 0x7f120071;

    public static final int DS_CITROEN = 0x7f120072;

    public static final int DS_FIAT = 0x7f120073;

    public static final int DS_GM = 0x7f120074;

    public static final int DS_HTJT = 0x7f120075;

    public static final int DS_JACTY = 0x7f120076;

    public static final int DS_MAXUS = 0x7f120077;

    public static final int DS_MAZDA = 0x7f120078;

    public static final int DS_MITSUBISHI = 0x7f120079;

    public static final int DS_NISSAN = 0x7f12007a;

    public static final int DS_NJYWKTY = 0x7f12007b;

    public static final int DS_OPEL = 0x7f12007c;

    public static final int DS_PEUGEOT = 0x7f12007d;

    public static final int DS_SAICMG = 0x7f12007e;

    public static final int DS_SAICROEWE = 0x7f12007f;

    public static final int DS_SPRINTER = 0x7f120080;

    public static final int DS_TOYOTA = 0x7f120081;

    public static final int DS_USAFORD = 0x7f120082;

    public static final int DS_VOLVO = 0x7f120083;

    public static final int DS_VW = 0x7f120084;

    public static final int DS_ZZNISSAN = 0x7f120085;

    public static final int ECUAID = 0x7f120086;

    public static final int ECUAID_SF = 0x7f120087;

    public static final int EOBD2 = 0x7f120089;

    public static final int EOBD2_SF = 0x7f12008a;

    public static final int EOBDEVI = 0x7f12008b;

    public static final int EUROFORD = 0x7f12008c;

    public static final int EV_ACURA = 0x7f12008d;

    public static final int EV_AUDI = 0x7f12008e;

    public static final int EV_BAIC = 0x7f12008f;

    public static final int EV_BAICSEN = 0x7f120090;

    public static final int EV_BAICWW = 0x7f120091;

    public static final int EV_BAICXIN = 0x7f120092;

    public static final int EV_BENTLEY = 0x7f120093;

    public static final int EV_BENZ = 0x7f120094;

    public static final int EV_BJXD = 0x7f120095;

    public static final int EV_BMW = 0x7f120096;

    public static final int EV_BUGATTI = 0x7f120097;

    public static final int EV_BUICK = 0x7f120098;

    public static final int EV_CADILLAC = 0x7f120099;

    public static final int EV_CHANGAN = 0x7f12009a;

    public static final int EV_CHANGANFORD = 0x7f12009b;

    public static final int EV_CHANGCHENGZY = 0x7f12009c;

    public static final int EV_CHBUICK = 0x7f12009d;

    public static final int EV_CHCADILLAC = 0x7f12009e;

    public static final int EV_CHCHEVROLET = 0x7f12009f;

    public static final int EV_CHDAIHATSU = 0x7f1200a0;

    public static final int EV_CHEVROLET = 0x7f1200a1;

    public static final int EV_CHRYSLER = 0x7f1200a2;

    public static final int EV_CHUANQIZY = 0x7f1200a3;

    public static final int EV_CHZY = 0x7f1200a4;

    public static final int EV_CITROEN = 0x7f1200a5;

    public static final int EV_DACIA = 0x7f1200a6;

    public static final int EV_DFBF = 0x7f1200a7;

    public static final int EV_DFCITROENZY = 0x7f1200a8;

    public static final int EV_DFHONDA = 0x7f1200a9;

    public static final int EV_DFNISSAN = 0x7f1200aa;

    public static final int EV_DFPEUGEOT = 0x7f1200ab;

    public static final int EV_DODGE = 0x7f1200ac;

    public static final int EV_DONGNAN = 0x7f1200ad;

    public static final int EV_EUROFORD = 0x7f1200ae;

    public static final int EV_FLYER = 0x7f1200af;

    public static final int EV_FUKANG = 0x7f1200b0;

    public static final int EV_FUTIAN = 0x7f1200b1;

    public static final int EV_GM = 0x7f1200b2;

    public static final int EV_GMSA = 0x7f1200b3;

    public static final int EV_GQMITSUBISHI = 0x7f1200b4;

    public static final int EV_GZHONDA = 0x7f1200b5;

    public static final int EV_HANTENGZY = 0x7f1200b6;

    public static final int EV_HCBMW = 0x7f1200b7;

    public static final int EV_HMAZDA = 0x7f1200b8;

    public static final int EV_HMAZDA_ZY = 0x7f1200b9;

    public static final int EV_HONDA = 0x7f1200ba;

    public static final int EV_HUACHENZY = 0x7f1200bb;

    public static final int EV_HYUNDAI = 0x7f1200bc;

    public static final int EV_INFINITI = 0x7f1200bd;

    public static final int EV_JAC = 0x7f1200be;

    public static final int EV_JEEP = 0x7f1200bf;

    public static final int EV_JETOUR = 0x7f1200c0;

    public static final int EV_JILIZY = 0x7f1200c1;

    public static final int EV_JMEV = 0x7f1200c2;

    public static final int EV_KARRY = 0x7f1200c3;

    public static final int EV_KIA = 0x7f1200c4;

    public static final int EV_LAMBORGHINI = 0x7f1200c5;

    public static final int EV_LEXUS = 0x7f1200c6;

    public static final int EV_LIEBAOZY = 0x7f1200c7;

    public static final int EV_LIFAN = 0x7f1200c8;

    public static final int EV_LINCOLN = 0x7f1200c9;

    public static final int EV_LIUWEI_TY = 0x7f1200ca;

    public static final int EV_LIUWEI_TY_PAKISTAN = 0x7f1200cb;

    public static final int EV_LUFENG = 0x7f1200cc;

    public static final int EV_LYNKCO = 0x7f1200cd;

    public static final int EV_MAXUS = 0x7f1200ce;

    public static final int EV_MAYBACH = 0x7f1200cf;

    public static final int EV_MINI = 0x7f1200d0;

    public static final int EV_MITSUBISHI = 0x7f1200d1;

    public static final int EV_NISSAN = 0x7f1200d2;

    public static final int EV_NISSANGTR = 0x7f1200d3;

    public static final int EV_OPEL = 0x7f1200d4;

    public static final int EV_PEUGEOT = 0x7f1200d5;

    public static final int EV_PORSCHE = 0x7f1200d6;

    public static final int EV_QIRUIXNYZY = 0x7f1200d7;

    public static final int EV_RENAULT = 0x7f1200d8;

    public static final int EV_RENAULTSAMSUNG = 0x7f1200d9;

    public static final int EV_ROLLSROYCE = 0x7f1200da;

    public static final int EV_SAICMG = 0x7f1200db;

    public static final int EV_SAICROEWE = 0x7f1200dc;

    public static final int EV_SGM = 0x7f1200dd;

    public static final int EV_SPRINTER = 0x7f1200de;

    public static final int EV_TJTOYOTA = 0x7f1200df;

    public static final int EV_TJYQZY = 0x7f1200e0;

    public static final int EV_TOYOTA = 0x7f1200e1;

    public static final int EV_TRUMPCHI = 0x7f1200e2;

    public static final int EV_USAFORD = 0x7f1200e3;

    public static final int EV_VAUXHALL = 0x7f1200e4;

    public static final int EV_VENUCIA = 0x7f1200e5;

    public static final int EV_VOLVO = 0x7f1200e6;

    public static final int EV_VW = 0x7f1200e7;

    public static final int EV_WM = 0x7f1200e8;

    public static final int EV_YUEDA = 0x7f1200e9;

    public static final int EV_YUEJINZY = 0x7f1200ea;

    public static final int EV_ZHIDOU = 0x7f1200eb;

    public static final int EV_ZHONGTAI = 0x7f1200ec;

    public static final int EXEED = 0x7f1200ed;

    public static final int FAWJIEFANG = 0x7f1200ee;

    public static final int FERRARI = 0x7f1200ef;

    public static final int FERRARI_SF = 0x7f1200f0;

    public static final int FIAT = 0x7f1200f1;

    public static final int FIAT_SF = 0x7f1200f2;

    public static final int FLYER = 0x7f1200f3;

    public static final int FLYER_SF = 0x7f1200f4;

    public static final int FOTONAUMAN = 0x7f1200f5;

    public static final int FUDI = 0x7f1200f6;

    public static final int FUDIZY = 0x7f1200f7;

    public static final int FUKANG = 0x7f1200f8;

    public static final int FUQI = 0x7f1200f9;

    public static final int FUTIAN = 0x7f1200fa;

    public static final int FUTIAN_SF = 0x7f1200fb;

    public static final int GAZ = 0x7f1200fc;

    public static final int GM = 0x7f1200fd;

    public static final int GMSA = 0x7f1200fe;

    public static final int GM_SF = 0x7f1200ff;

    public static final int GQMITSUBISHI = 0x7f120100;

    public static final int GUANGQIHINO = 0x7f120101;

    public static final int GWMDTEST = 0x7f120102;

    public static final int GWMPTEST = 0x7f120103;

    public static final int GZHONDA = 0x7f120104;

    public static final int HAFEI = 0x7f120105;

    public static final int HAFEI_SF = 0x7f120106;

    public static final int HANGTIANMIT_TY = 0x7f120107;

    public static final int HANTENG = 0x7f120108;

    public static final int HANTENGZY = 0x7f120109;

    public static final int HAOJUEZY = 0x7f12010a;

    public static final int HAOQING = 0x7f12010b;

    public static final int HBQC = 0x7f12010c;

    public static final int HCBMW = 0x7f12010d;

    public static final int HCXY = 0x7f12010e;

    public static final int HD_ABS = 0x7f12010f;

    public static final int HD_ALLISON = 0x7f120110;

    public static final int HD_ASHOK_LEYLAND = 0x7f120111;

    public static final int HD_ASTRA = 0x7f120112;

    public static final int HD_AUTOCAR = 0x7f120113;

    public static final int HD_BENDIX_ABS = 0x7f120114;

    public static final int HD_BENZ = 0x7f120115;

    public static final int HD_BLUEBIRD = 0x7f120116;

    public static final int HD_BONLUCK = 0x7f120117;

    public static final int HD_BOSCH = 0x7f120118;

    public static final int HD_BREMACH = 0x7f120119;

    public static final int HD_BYD = 0x7f12011a;

    public static final int HD_CAPACITY = 0x7f12011b;

    public static final int HD_CATERPILLAR = 0x7f12011c;

    public static final int HD_CHANGAN = 0x7f12011d;

    public static final int HD_CHANGCHAI = 0x7f12011e;

    public static final int HD_CHAOCHAI = 0x7f12011f;

    public static final int HD_COBUS = 0x7f120120;

    public static final int HD_CREDO = 0x7f120121;

    public static final int HD_CTRUCKTY = 0x7f120122;

    public static final int HD_DAYUN = 0x7f120123;

    public static final int HD_DETROIT = 0x7f120124;

    public static final int HD_DFAC = 0x7f120125;

    public static final int HD_DFLXCZY = 0x7f120126;

    public static final int HD_DFLZ = 0x7f120127;

    public static final int HD_DFLZSYZY = 0x7f120128;

    public static final int HD_DOOSAN = 0x7f120129;

    public static final int HD_EATON = 0x7f12012a;

    public static final int HD_ECTEK = 0x7f12012b;

    public static final int HD_ECU = 0x7f12012c;

    public static final int HD_ECU_BD = 0x7f12012d;

    public static final int HD_ERF = 0x7f12012e;

    public static final int HD_FAWHONGTAZY = 0x7f12012f;

    public static final int HD_FREIGHTLINER = 0x7f120130;

    public static final int HD_FUSO = 0x7f120131;

    public static final int HD_GEELYZY = 0x7f120132;

    public static final int HD_GOLDENDRAGON = 0x7f120133;

    public static final int HD_HALDEX_ABS = 0x7f120134;

    public static final int HD_HIGER = 0x7f120135;

    public static final int HD_HINO = 0x7f120136;

    public static final int HD_HYUNDAI = 0x7f120137;

    public static final int HD_INTERNATIONAL = 0x7f120138;

    public static final int HD_IRISBUS = 0x7f120139;

    public static final int HD_IRIZAR = 0x7f12013a;

    public static final int HD_ISUZU = 0x7f12013b;

    public static final int HD_IVECO = 0x7f12013c;

    public static final int HD_JAC_HEAVY = 0x7f12013d;

    public static final int HD_JAC_LIGHT = 0x7f12013e;

    public static final int HD_JAC_MEDIUM = 0x7f12013f;

    public static final int HD_JINBEIQK = 0x7f120140;

    public static final int HD_JMC = 0x7f120141;

    public static final int HD_JOHNDEERE = 0x7f120142;

    public static final int HD_KAMAZ = 0x7f120143;

    public static final int HD_KARRY = 0x7f120144;

    public static final int HD_KARRYTRUCK = 0x7f120145;

    public static final int HD_KENWORTH = 0x7f120146;

    public static final int HD_KINGLONG = 0x7f120147;

    public static final int HD_LAIDONG = 0x7f120148;

    public static final int HD_MACHINERY = 0x7f120149;

    public static final int HD_MAN = 0x7f12014a;

    public static final int HD_MAXXFORCE = 0x7f12014b;

    public static final int HD_MAZ = 0x7f12014c;

    public static final int HD_NEOPLAN = 0x7f12014d;

    public static final int HD_OBD = 0x7f12014e;

    public static final int HD_PACCAR = 0x7f12014f;

    public static final int HD_PETERBILT = 0x7f120150;

    public static final int HD_QUANCHAITY = 0x7f120151;

    public static final int HD_RENAULT = 0x7f120152;

    public static final int HD_SCR = 0x7f120153;

    public static final int HD_SETRA = 0x7f120154;

    public static final int HD_SIDA = 0x7f120155;

    public static final int HD_SITCAR = 0x7f120156;

    public static final int HD_STERLING = 0x7f120157;

    public static final int HD_SUNLONG = 0x7f120158;

    public static final int HD_SUNWIN = 0x7f120159;

    public static final int HD_TATA = 0x7f12015a;

    public static final int HD_THOMASBUILT = 0x7f12015b;

    public static final int HD_VOLVO = 0x7f12015c;

    public static final int HD_VW = 0x7f12015d;

    public static final int HD_WABCO_ABS = 0x7f12015e;

    public static final int HD_WAW = 0x7f12015f;

    public static final int HD_WESTERN_STAR = 0x7f120160;

    public static final int HD_WUZHOULONG = 0x7f120161;

    public static final int HD_XICHAI = 0x7f120162;

    public static final int HD_XINCHAI = 0x7f120163;

    public static final int HD_XINFENG = 0x7f120164;

    public static final int HD_YANGCHAI = 0x7f120165;

    public static final int HD_YQSH = 0x7f120166;

    public static final int HD_YUFENG = 0x7f120167;

    public static final int HD_ZHONGTONG = 0x7f120168;

    public static final int HIGER = 0x7f120169;

    public static final int HIGER_TY = 0x7f12016a;

    public static final int HM = 0x7f12016b;

    public static final int HMAZDA = 0x7f12016c;

    public static final int HMAZDA_SF = 0x7f12016d;

    public static final int HMAZDA_ZY = 0x7f12016e;

    public static final int HONDA = 0x7f12016f;

    public static final int HONDA_SF = 0x7f120170;

    public static final int HONGYAN = 0x7f120171;

    public static final int HTJT = 0x7f120172;

    public static final int HUACHEN = 0x7f120173;

    public static final int HUACHENZY = 0x7f120174;

    public static final int HUACHEN_SF = 0x7f120175;

    public static final int HUANGHAI = 0x7f120176;

    public static final int HUAYANG = 0x7f120177;

    public static final int HUIZHONG = 0x7f120178;

    public static final int HYUNDAI = 0x7f120179;

    public static final int HYUNDAIPLUS = 0x7f12017a;

    public static final int HYUNDAI_SF = 0x7f12017b;

    public static final int INDIANMAHINDRA = 0x7f12017e;

    public static final int INDIANMARUTI = 0x7f12017f;

    public static final int INDIANTATA = 0x7f120180;

    public static final int INDONESIADAIHATSU = 0x7f120181;

    public static final int INDONESIASUZUKI = 0x7f120182;

    public static final int INFINITI = 0x7f120183;

    public static final int IRCITROEN = 0x7f12018c;

    public static final int IRKIA = 0x7f12018d;

    public static final int IRPEUGEOT = 0x7f12018e;

    public static final int ISUZU = 0x7f12018f;

    public static final int ISUZU_SF = 0x7f120190;

    public static final int IVECO = 0x7f120191;

    public static final int IVECO_SF = 0x7f120192;

    public static final int IZH = 0x7f120193;

    public static final int JAC = 0x7f120194;

    public static final int JACALGERIAZY = 0x7f120195;

    public static final int JACAQZY = 0x7f120196;

    public static final int JACCARZY = 0x7f120197;

    public static final int JACDGNCZY = 0x7f120198;

    public static final int JACMINITRUCKZY = 0x7f120199;

    public static final int JACPICKUPZY = 0x7f12019a;

    public static final int JACTY = 0x7f12019b;

    public static final int JACTY_SF = 0x7f12019c;

    public static final int JAC_HD = 0x7f12019d;

    public static final int JAGUAR = 0x7f12019e;

    public static final int JAGUAR_CUSTOM = 0x7f12019f;

    public static final int JDMC = 0x7f1201a0;

    public static final int JEEP = 0x7f1201a1;

    public static final int JETOUR = 0x7f1201a2;

    public static final int JIACHUANZY = 0x7f1201a3;

    public static final int JIACHUAN_TY = 0x7f1201a4;

    public static final int JIANGHUAI = 0x7f1201a5;

    public static final int JIAO = 0x7f1201a6;

    public static final int JIAO_SF = 0x7f1201a7;

    public static final int JILIZY = 0x7f1201a8;

    public static final int JINBEIQKZY = 0x7f1201a9;

    public static final int JINLONG = 0x7f1201aa;

    public static final int JINLONG_SF = 0x7f1201ab;

    public static final int JIQING = 0x7f1201ac;

    public static final int JIQINGZY = 0x7f1201ad;

    public static final int JMEV = 0x7f1201ae;

    public static final int JOYLONG = 0x7f1201af;

    public static final int JOYLONGZY = 0x7f1201b0;

    public static final int JOYLONG_SF = 0x7f1201b1;

    public static final int JPISUZU = 0x7f1201b2;

    public static final int JPISUZU_SF = 0x7f1201b3;

    public static final int JUNMA = 0x7f1201b4;

    public static final int KAMA = 0x7f1201b5;

    public static final int KANDIZY = 0x7f1201b6;

    public static final int KARRY = 0x7f1201b7;

    public static final int KARRY_TY = 0x7f1201b8;

    public static final int KAWEIZY = 0x7f1201b9;

    public static final int KAWEI_TY = 0x7f1201ba;

    public static final int KIA = 0x7f1201bb;

    public static final int KIAPLUS = 0x7f1201bc;

    public static final int KIA_SF = 0x7f1201bd;

    public static final int KINGLONG = 0x7f1201be;

    public static final int KINGLONGTY = 0x7f1201bf;

    public static final int KOBELCO = 0x7f1201c0;

    public static final int KOREAHYUNDAI = 0x7f1201c1;

    public static final int KOREAKIA = 0x7f1201c2;

    public static final int LAMBORGHINI = 0x7f1201c5;

    public static final int LANCIA = 0x7f1201c6;

    public static final int LANDROVER = 0x7f1201c7;

    public static final int LANDROVER_CRP = 0x7f1201c8;

    public static final int LANDROVER_DC = 0x7f1201c9;

    public static final int LANDROVER_DC_SF = 0x7f1201ca;

    public static final int LANDROVER_DEMO = 0x7f1201cb;

    public static final int LANDROVER_DF = 0x7f1201cc;

    public static final int LANDROVER_DF_SF = 0x7f1201cd;

    public static final int LANDROVER_DS = 0x7f1201ce;

    public static final int LANDROVER_DS_SF = 0x7f1201cf;

    public static final int LANDROVER_FL = 0x7f1201d0;

    public static final int LANDROVER_FL_SF = 0x7f1201d1;

    public static final int LANDROVER_RR = 0x7f1201d2;

    public static final int LANDROVER_RRE = 0x7f1201d3;

    public static final int LANDROVER_RRE_SF = 0x7f1201d4;

    public static final int LANDROVER_RRS = 0x7f1201d5;

    public static final int LANDROVER_RRS_SF = 0x7f1201d6;

    public static final int LANDROVER_RR_SF = 0x7f1201d7;

    public static final int LANDROVER_SF = 0x7f1201d8;

    public static final int LANDROVER_VL = 0x7f1201d9;

    public static final int LANDROVER_VL_SF = 0x7f1201da;

    public static final int LEXUS = 0x7f1201db;

    public static final int LIEBAOZY = 0x7f1201dc;

    public static final int LIFAN = 0x7f1201dd;

    public static final int LIFAN_SF = 0x7f1201de;

    public static final int LINCOLN = 0x7f1201df;

    public static final int LIUWEI = 0x7f1201e0;

    public static final int LIUWEI_TY = 0x7f1201e1;

    public static final int LIUWEI_TY_PAKISTAN = 0x7f1201e2;

    public static final int LIUWEI_TY_SF = 0x7f1201e3;

    public static final int LUFENG = 0x7f1201e4;

    public static final int LUXGEN = 0x7f1201e5;

    public static final int LUXGEN_SF = 0x7f1201e6;

    public static final int LYNKCO = 0x7f1201e7;

    public static final int MACK = 0x7f1201e8;

    public static final int MAHINDRA = 0x7f1201e9;

    public static final int MALAYSIA_PERODUA = 0x7f1201ea;

    public static final int MALAYSIA_PROTON = 0x7f1201eb;

    public static final int MARUTI = 0x7f1201ec;

    public static final int MASERATI = 0x7f1201ed;

    public static final int MASERATI_SF = 0x7f1201ee;

    public static final int MAXUS = 0x7f1201ef;

    public static final int MAXUS_SF = 0x7f1201f0;

    public static final int MAYBACH = 0x7f1201f1;

    public static final int MAZDA = 0x7f1201f2;

    public static final int MAZDA_SF = 0x7f1201f3;

    public static final int MINI = 0x7f1201f4;

    public static final int MITSUBISHI = 0x7f1201f5;

    public static final int MITSUBISHI_SF = 0x7f1201f6;

    public static final int MVM = 0x7f1201f9;

    public static final int MYHRTY = 0x7f1201fa;

    public static final int MYHRZY = 0x7f1201fb;

    public static final int MYXCTY = 0x7f1201fc;

    public static final int MYXINCHEN = 0x7f1201fd;

    public static final int NISSAN = 0x7f1201fe;

    public static final int NISSANGTR = 0x7f1201ff;

    public static final int NISSAN_SF = 0x7f120200;

    public static final int NJFIAT = 0x7f120201;

    public static final int NJYWK = 0x7f120202;

    public static final int NJYWKTY = 0x7f120203;

    public static final int OPEL = 0x7f120204;

    public static final int OPEL_SF = 0x7f120205;

    public static final int PAZ = 0x7f120206;

    public static final int PERODUA = 0x7f120207;

    public static final int PEUGEOT = 0x7f120208;

    public static final int PEUGEOT_SF = 0x7f120209;

    public static final int PORSCHE = 0x7f12020a;

    public static final int PORSCHE_SF = 0x7f12020b;

    public static final int PROTON = 0x7f12020c;

    public static final int QIRUI = 0x7f12020d;

    public static final int QIRUIXNYZY = 0x7f12020e;

    public static final int QIRUIXNY_TY = 0x7f12020f;

    public static final int QIRUI_TY = 0x7f120210;

    public static final int QIRUI_TY_SF = 0x7f120211;

    public static final int QOROS = 0x7f120212;

    public static final int QRWHZY = 0x7f120213;

    public static final int QRWH_TY = 0x7f120214;

    public static final int RELY = 0x7f120215;

    public static final int RELY_TY = 0x7f120216;

    public static final int RENAULT = 0x7f120217;

    public static final int RENAULTSAMSUNG = 0x7f120218;

    public static final int RENAULT_SF = 0x7f120219;

    public static final int RESETADBLUE = 0x7f12021a;

    public static final int RESETAFS = 0x7f12021b;

    public static final int RESETAFS_SF = 0x7f12021c;

    public static final int RESETAIRBAG = 0x7f12021d;

    public static final int RESETAIRFUEL = 0x7f12021e;

    public static final int RESETBLEED = 0x7f12021f;

    public static final int RESETBLEED_SF = 0x7f120220;

    public static final int RESETBMS = 0x7f120221;

    public static final int RESETBMS_SF = 0x7f120222;

    public static final int RESETBOX = 0x7f120223;

    public static final int RESETBOX_SF = 0x7f120224;

    public static final int RESETBRAKE = 0x7f120225;

    public static final int RESETBRAKE_SF = 0x7f120226;

    public static final int RESETCOOLANT = 0x7f120227;

    public static final int RESETDPF = 0x7f120228;

    public static final int RESETDPF_SF = 0x7f120229;

    public static final int RESETEGR = 0x7f12022a;

    public static final int RESETEGR_SF = 0x7f12022b;

    public static final int RESETETS = 0x7f12022c;

    public static final int RESETETS_SF = 0x7f12022d;

    public static final int RESETGEAR = 0x7f12022e;

    public static final int RESETIMMO = 0x7f12022f;

    public static final int RESETIMMO_SF = 0x7f120230;

    public static final int RESETINJEC = 0x7f120231;

    public static final int RESETINJEC_SF = 0x7f120232;

    public static final int RESETLANGUAGE = 0x7f120233;

    public static final int RESETNOXSENSOR = 0x7f120234;

    public static final int RESETODO = 0x7f120235;

    public static final int RESETOIL = 0x7f120236;

    public static final int RESETOIL_SF = 0x7f120237;

    public static final int RESETSAS = 0x7f120238;

    public static final int RESETSAS_SF = 0x7f120239;

    public static final int RESETSEAT = 0x7f12023a;

    public static final int RESETSTOPSTART = 0x7f12023b;

    public static final int RESETSUN = 0x7f12023c;

    public static final int RESETSUN_SF = 0x7f12023d;

    public static final int RESETSUS = 0x7f12023e;

    public static final int RESETSUS_SF = 0x7f12023f;

    public static final int RESETTPMS = 0x7f120240;

    public static final int RESETTPMS_SF = 0x7f120241;

    public static final int RESETTRANSPORT = 0x7f120242;

    public static final int RESETTYRE = 0x7f120243;

    public static final int RESETWINDOW = 0x7f120244;

    public static final int RIICH = 0x7f120245;

    public static final int RIICH_TY = 0x7f120246;

    public static final int ROLLSROYCE = 0x7f120247;

    public static final int ROMEO = 0x7f120248;

    public static final int ROVER = 0x7f120249;

    public static final int ROVER_SF = 0x7f12024a;

    public static final int SAAB = 0x7f12024b;

    public static final int SAAB_SF = 0x7f12024c;

    public static final int SAICMG = 0x7f12024d;

    public static final int SAICMG_SF = 0x7f12024e;

    public static final int SAICROEWE = 0x7f12024f;

    public static final int SAICROEWE_SF = 0x7f120250;

    public static final int SAIPA = 0x7f120251;

    public static final int SAMSUNG = 0x7f120252;

    public static final int SCANIA = 0x7f120253;

    public static final int SEAT = 0x7f120256;

    public static final int SEAT_SF = 0x7f120257;

    public static final int SEAZ = 0x7f120258;

    public static final int SGM = 0x7f120259;

    public static final int SGM_SF = 0x7f12025a;

    public static final int SHACMAN = 0x7f12025b;

    public static final int SHANGCHAI = 0x7f12025c;

    public static final int SHANGHAIHINO = 0x7f12025d;

    public static final int SHAOLINAUTO = 0x7f12025e;

    public static final int SHENLONGZY = 0x7f12025f;

    public static final int SHUANGHUAN = 0x7f120260;

    public static final int SHUGUANG = 0x7f120261;

    public static final int SHUGUANGZY = 0x7f120262;

    public static final int SHVW = 0x7f120263;

    public static final int SIEMENS_DIESEL = 0x7f120264;

    public static final int SILVERBUS = 0x7f120265;

    public static final int SINOGOLDZY = 0x7f120266;

    public static final int SINOTRUK = 0x7f120267;

    public static final int SKODA = 0x7f120268;

    public static final int SKODA_SF = 0x7f120269;

    public static final int SMART = 0x7f12026a;

    public static final int SMART_SF = 0x7f12026b;

    public static final int SPRINTER = 0x7f12026c;

    public static final int SPRINTER_SF = 0x7f12026d;

    public static final int SSANGYONG = 0x7f12026e;

    public static final int SSANGYONG_SF = 0x7f12026f;

    public static final int SUBARU = 0x7f120270;

    public static final int SUBARU_SF = 0x7f120271;

    public static final int SUZUKI = 0x7f120272;

    public static final int SUZUKI_SF = 0x7f120273;

    public static final int SWM = 0x7f120274;

    public static final int TATA = 0x7f120275;

    public static final int TC_BISUZJ = 0x7f120276;

    public static final int TC_CHANGHE = 0x7f120277;

    public static final int TC_CHANGHEZJ = 0x7f120278;

    public static final int TC_CHERY = 0x7f120279;

    public static final int TC_CHERYEV = 0x7f12027a;

    public static final int TC_CHERYEVZJ = 0x7f12027b;

    public static final int TC_CHERYZJ = 0x7f12027c;

    public static final int TC_CHTCZJ = 0x7f12027d;

    public static final int TC_COWIN = 0x7f12027e;

    public static final int TC_COWINZJ = 0x7f12027f;

    public static final int TC_DFECUZJ = 0x7f120280;

    public static final int TC_DFFX = 0x7f120281;

    public static final int TC_DFFXZJ = 0x7f120282;

    public static final int TC_DFPVZJ = 0x7f120283;

    public static final int TC_EXEEDZJ = 0x7f120284;

    public static final int TC_FAWCAR = 0x7f120285;

    public static final int TC_FAWJILIN = 0x7f120286;

    public static final int TC_FAWJIQING = 0x7f120287;

    public static final int TC_FENGSHEN = 0x7f120288;

    public static final int TC_FENGSHENZJ = 0x7f120289;

    public static final int TC_FENGYE = 0x7f12028a;

    public static final int TC_GEELY = 0x7f12028b;

    public static final int TC_GEELYZJ = 0x7f12028c;

    public static final int TC_GWM = 0x7f12028d;

    public static final int TC_GWMZJ = 0x7f12028e;

    public static final int TC_HANTENGZJ = 0x7f12028f;

    public static final int TC_HIGER = 0x7f120290;

    public static final int TC_HIGERZJ = 0x7f120291;

    public static final int TC_HUACHEN = 0x7f120292;

    public static final int TC_HUACHENZJ = 0x7f120293;

    public static final int TC_HUANGHAIZJ = 0x7f120294;

    public static final int TC_JACCAR = 0x7f120295;

    public static final int TC_JACDGNC = 0x7f120296;

    public static final int TC_JACMINI = 0x7f120297;

    public static final int TC_JACMINITRUCKZJ = 0x7f120298;

    public static final int TC_JACPCZJ = 0x7f120299;

    public static final int TC_JACPICKUP = 0x7f12029a;

    public static final int TC_JACPICKUPZJ = 0x7f12029b;

    public static final int TC_JETOUR = 0x7f12029c;

    public static final int TC_JETOURZJ = 0x7f12029d;

    public static final int TC_JIABAOZJ = 0x7f12029e;

    public static final int TC_JOYLONG = 0x7f12029f;

    public static final int TC_JOYLONGZJ = 0x7f1202a0;

    public static final int TC_KANDIZJ = 0x7f1202a1;

    public static final int TC_KARRY = 0x7f1202a2;

    public static final int TC_KARRYPKZJ = 0x7f1202a3;

    public static final int TC_KARRYZJ = 0x7f1202a4;

    public static final int TC_KAWEI = 0x7f1202a5;

    public static final int TC_KAWEIZJ = 0x7f1202a6;

    public static final int TC_KINGLONGZJ = 0x7f1202a7;

    public static final int TC_LEOPAARD = 0x7f1202a8;

    public static final int TC_LEOPAARDZJ = 0x7f1202a9;

    public static final int TC_MYHR = 0x7f1202aa;

    public static final int TC_MYHRZJ = 0x7f1202ab;

    public static final int TC_NAVECO = 0x7f1202ac;

    public static final int TC_NAVECOZJ = 0x7f1202ad;

    public static final int TC_RELYZJ = 0x7f1202ae;

    public static final int TC_RIICHZJ = 0x7f1202af;

    public static final int TC_SANYAZJ = 0x7f1202b0;

    public static final int TC_SINOGOLD = 0x7f1202b1;

    public static final int TC_SINOGOLDZJ = 0x7f1202b2;

    public static final int TC_TJFAW = 0x7f1202b3;

    public static final int TC_TJFAWZJ = 0x7f1202b4;

    public static final int TC_WEICHAI = 0x7f1202b5;

    public static final int TC_WEICHAIZJ = 0x7f1202b6;

    public static final int TC_XINCHENZJ = 0x7f1202b7;

    public static final int TC_YEMA = 0x7f1202b8;

    public static final int TC_YEMAZJ = 0x7f1202b9;

    public static final int TC_YQJCZJ = 0x7f1202ba;

    public static final int TC_YUEJIN = 0x7f1202bb;

    public static final int TC_YUEJINZJ = 0x7f1202bc;

    public static final int TC_ZEDRIVZJ = 0x7f1202bd;

    public static final int TC_ZHIJUN = 0x7f1202be;

    public static final int TC_ZHONGXING = 0x7f1202bf;

    public static final int TC_ZXAUTOZJ = 0x7f1202c0;

    public static final int TC_ZZNISSAN = 0x7f1202c1;

    public static final int TC_ZZNISSANZJ = 0x7f1202c2;

    public static final int TJTOYOTA = 0x7f1202c3;

    public static final int TJYQZY = 0x7f1202c4;

    public static final int TLISUZU = 0x7f1202c5;

    public static final int TOYOTA = 0x7f1202c6;

    public static final int TOYOTA_SF = 0x7f1202c7;

    public static final int TPMSRELEARN = 0x7f1202c8;

    public static final int TRUMPCHI = 0x7f1202c9;

    public static final int TRUMPCHI_SF = 0x7f1202ca;

    public static final int UAZ = 0x7f1202cb;

    public static final int UD = 0x7f1202cc;

    public static final int UFO = 0x7f1202cd;

    public static final int USAFORD = 0x7f1202ce;

    public static final int USAFORD_SF = 0x7f1202cf;

    public static final int VAUXHALL = 0x7f1202d0;

    public static final int VAZ = 0x7f1202d1;

    public static final int VENUCIA = 0x7f1202d2;

    public static final int VOLKSWAGEN = 0x7f1202d3;

    public static final int VOLVO = 0x7f1202d4;

    public static final int VOLVO_SF = 0x7f1202d5;

    public static final int VW = 0x7f1202d6;

    public static final int VW_SF = 0x7f1202d7;

    public static final int WEILI = 0x7f1202d9;

    public static final int WELTMEISTERZY = 0x7f1202da;

    public static final int WP_DIESEL = 0x7f1202db;

    public static final int XGHC = 0x7f1202dc;

    public static final int XGHCZY = 0x7f1202dd;

    public static final int XGHXZY = 0x7f1202de;

    public static final int XIALI = 0x7f1202df;

    public static final int XIALI_SF = 0x7f1202e0;

    public static final int YAOXINGZY = 0x7f1202e1;

    public static final int YAXING = 0x7f1202e2;

    public static final int YINXIANG = 0x7f1202e3;

    public static final int YONGYUAN = 0x7f1202e4;

    public static final int YOUNGLOTUS = 0x7f1202e5;

    public static final int YQEF = 0x7f1202e6;

    public static final int YQMAZDA = 0x7f1202e7;

    public static final int YQVW = 0x7f1202e8;

    public static final int YUCHAI = 0x7f1202e9;

    public static final int YUEDA = 0x7f1202ea;

    public static final int YUEJIN = 0x7f1202eb;

    public static final int YUEJINZY = 0x7f1202ec;

    public static final int YUNNEI = 0x7f1202ed;

    public static final int YUTONG = 0x7f1202ee;

    public static final int ZAZ = 0x7f1202ef;

    public static final int ZHIDOU = 0x7f1202f0;

    public static final int ZHIJUNZY = 0x7f1202f1;

    public static final int ZHONGSHUN = 0x7f1202f2;

    public static final int ZHONGSHUN_SF = 0x7f1202f3;

    public static final int ZHONGTAI = 0x7f1202f4;

    public static final int ZHONGTAI_SF = 0x7f1202f5;

    public static final int ZHONGXING = 0x7f1202f6;

    public static final int ZHONGXINGZHY = 0x7f1202f7;

    public static final int ZHONGXING_SF = 0x7f1202f8;

    public static final int ZZNISSAN = 0x7f1202f9;

    public static final int ZZNISSANZY = 0x7f1202fa;

    private string() {}
  }

  public static final class style {
    public static final int Theme_ThinkTool = 0x7f1302db;

    public static final int tab = 0x7f130557;

    private style() {}
  }

  public static final class styleable {
    public static final int BubbleScroller_bubbleScroller_highlightColor = 0;

    public static final int BubbleScroller_bubbleScroller_highlightSize = 1;

    public static final int BubbleScroller_bubbleScroller_textColor = 2;

    public static final int BubbleScroller_bubbleScroller_textSize = 3;

    public static final int[] BubbleScroller = {
      0x7f0400ca, 0x7f0400cb, 0x7f0400cc, 0x7f0400cd
    };

    public static final int DefaultTabLayout_tabSelectedIndex = 0;

    public static final int[] DefaultTabLayout = {
      0x7f040647
    };

    public static final int DownloadProgressButton_background_drawable = 0;

    public static final int DownloadProgressButton_background_second_drawable = 1;

    public static final int DownloadProgressButton_icon_play = 2;

    public static final int DownloadProgressButton_progress_btn_background_color = 3;

    public static final int DownloadProgressButton_progress_btn_background_second_color = 4;

    public static final int DownloadProgressButton_progress_btn_border_width = 5;

    public static final int DownloadProgressButton_progress_btn_radius = 6;

    public static final int DownloadProgressButton_progress_btn_text_color = 7;

    public static final int DownloadProgressButton_progress_btn_text_cover_color = 8;

    public static final int DownloadProgressButton_top_cover_background = 9;

    public static final int[] DownloadProgressButton = {
      0x7f04006b, 0x7f04006c, 0x7f0402f0, 0x7f0404cd, 0x7f0404ce, 0x7f0404cf, 0x7f0404d0, 0x7f0404d1,
      0x7f0404d2, 0x7f0406d2
    };

    public static final int DropdownEditText_drop_parent_width = 0;

    public static final int[] DropdownEditText = {
      0x7f04021e
    };

    public static final int LoopView_awv_centerTextColor = 0;

    public static final int LoopView_awv_dividerTextColor = 1;

    public static final int LoopView_awv_initialPosition = 2;

    public static final int LoopView_awv_isCurve = 3;

    public static final int LoopView_awv_isLoop = 4;

    public static final int LoopView_awv_itemsVisibleCount = 5;

    public static final int LoopView_awv_lineSpace = 6;

    public static final int LoopView_awv_outerTextColor = 7;

    public static final int LoopView_awv_scaleX = 8;

    public static final int LoopView_awv_textsize = 9;

    public static final int[] LoopView = {
      0x7f040054, 0x7f040055, 0x7f040056, 0x7f040057, 0x7f040058, 0x7f040059, 0x7f04005a, 0x7f04005b,
      0x7f04005c, 0x7f04005d
    };

    public static final int MNPasswordEditText_psw_background_color = 0;

    public static final int MNPasswordEditText_psw_bg_selected_color = 1;

    public static final int MNPasswordEditText_psw_border_color = 2;

    public static final int MNPasswordEditText_psw_border_radius = 3;

    public static final int MNPasswordEditText_psw_border_selected_color = 4;

    public static final int MNPasswordEditText_psw_border_width = 5;

    public static final int MNPasswordEditText_psw_cover_bitmap_id = 6;

    public static final int MNPasswordEditText_psw_cover_bitmap_width = 7;

    public static final int MNPasswordEditText_psw_cover_circle_color = 8;

    public static final int MNPasswordEditText_psw_cover_circle_radius = 9;

    public static final int MNPasswordEditText_psw_cover_text = 10;

    public static final int MNPasswordEditText_psw_cursor_color = 11;

    public static final int MNPasswordEditText_psw_cursor_corner_radius = 12;

    public static final int MNPasswordEditText_psw_cursor_height = 13;

    public static final int MNPasswordEditText_psw_cursor_width = 14;

    public static final int MNPasswordEditText_psw_item_margin = 15;

    public static final int MNPasswordEditText_psw_mode = 16;

    public static final int MNPasswordEditText_psw_show_cursor = 17;

    public static final int MNPasswordEditText_psw_style = 18;

    public static final int MNPasswordEditText_psw_text_color = 19;

    public static final int[] MNPasswordEditText = {
      0x7f0404d7, 0x7f0404d8, 0x7f0404d9, 0x7f0404da, 0x7f0404db, 0x7f0404dc, 0x7f0404dd, 0x7f0404de,
      0x7f0404df, 0x7f0404e0, 0x7f0404e1, 0x7f0404e2, 0x7f0404e3, 0x7f0404e4, 0x7f0404e5, 0x7f0404e6,
      0x7f0404e7, 0x7f0404e8, 0x7f0404e9, 0x7f0404ea
    };

    public static final int SettingItemView_backgroundColorNormal = 0;

    public static final int SettingItemView_backgroundColorPressed = 1;

    public static final int SettingItemView_iconSize = 2;

    public static final int SettingItemView_imageSrc = 3;

    public static final int SettingItemView_textColorNormal = 4;

    public static final int SettingItemView_textColorPressed = 5;

    public static final int SettingItemView_titleText = 6;

    public static final int SettingItemView_titleTextSize = 7;

    public static final int[] SettingItemView = {
      0x7f040060, 0x7f040061, 0x7f0402ec, 0x7f0402fa, 0x7f04067f, 0x7f040680, 0x7f0406bb, 0x7f0406bf
    };

    public static final int SettingRadioButton_drawableHeight = 0;

    public static final int SettingRadioButton_drawableWidth = 1;

    public static final int[] SettingRadioButton = {
      0x7f040211, 0x7f040219
    };

    public static final int SideBarView_is_auto_play = 0;

    public static final int SideBarView_scroll_time = 1;

    public static final int SideBarView_sidebarSelectTextColor = 2;

    public static final int SideBarView_sidebarSelectTextSize = 3;

    public static final int SideBarView_sidebarUnSelectTextColor = 4;

    public static final int SideBarView_sidebarUnSelectTextSize = 5;

    public static final int SideBarView_sidebarWordBackground = 6;

    public static final int SideBarView_sidebarWordTextColor = 7;

    public static final int SideBarView_sidebarWordTextSize = 8;

    public static final int[] SideBarView = {
      0x7f04030a, 0x7f040520, 0x7f04059f, 0x7f0405a0, 0x7f0405a1, 0x7f0405a2, 0x7f0405a3, 0x7f0405a4,
      0x7f0405a5
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150001;

    private xml() {}
  }
}
