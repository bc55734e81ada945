/*
 * Declares top-level string constants that name screens and scenes for the routing package;
 * nothing else is defined here. The values come in two styles: short ones with a single-letter
 * prefix and a dot, and lowercase snake_case names ending in scene.
 */
package com.evtavo.baisc.route.config

/**
 * Prefixed values keep their letter, dot and case exactly as written, so m.Login and m.VEHICLE
 * differ in case after the prefix.
 */
const val HOW_TO_CONNECT = "h.HOW_TO_CONNECT"

const val MY_VEHICLE = "m.VEHICLE"

const val DTC_DETAIL = "s.DTC"

const val OIL_PRICE = "s.OIL_PRICE"

const val WEB_VIEW = "h.webview"

const val LOGIN = "m.Login"

const val ADD_VEHICLE = "m.ADD_VEHICLE"

const val OFFLINE_REPORT_SCENE = "m.OfflineReportScene"


const val FEEDBACK = "m.FEEDBACK"

/**
 * From here on the values have no prefix and are plain snake_case.
 */
const val OBD_SCAN_SCENE = "obd_scan_scene"

const val DEVICE_FOUND_SCENE = "device_found_scene"

const val TEST_SCENE = "test_scene"

const val IM_SCENE = "im_scene"

const val MINE_SCENE = "mine_scene"

const val EVAP_TEST_SCENE = "evap_test_scene"

const val MONITOR_TEST_SCENE = "monitor_test_scene"

const val FREEZE_FRAME_SCENE = "freeze_frame_scene"

const val DIAG_SCENE = "diag_scene"

const val DATA_STREAM_SCENE = "data_stream_scene"

const val DASHBOARD_SCENE = "dashboard_scene"

const val SERVICE_SCENE = "service_scene"

const val VEHICLE_INFOR_SCENE = "vehicle_infor_scene"

const val MIL_SCENE = "mil_scene"

const val O2_SCENE = "o2_scene"

const val SPEED_CLOCK_REPORTDETAIL_SCENE = "speed_clock_reportdetail_scene"

const val SPEED_CLOCK_REPORTLIST_SCENE = "speed_clock_reportlist_scene"

const val SPEED_CLOCK_SCENE = "speed_clock_scene"

const val KEY_MATCHING_SELECT_VEHICLE_INFO_SCENE = "key_matching_select_vehicle_info_scene"

const val SPECIAL_MODE_SELECT_VEHICLE_INFO_SCENE = "special_mode_select_vehicle_info_scene"
