/*
 * Shared keys, action strings, INI file, section and key names, and two lists used across the app.
 * Each value only has to match between the code that writes it and the code that reads it.
 */
package com.evtavo.baisc.constants

const val TOKEN = "token"
const val LOGIN_STATE = "login_state"
const val LANG = "Lang"
const val THEME = "Theme"
const val USER_ID = "user_id"
const val SN = "serialNo"
const val CC = "cc"
const val SIGN = "sign"
/**
 * The four codes 1 to 4 are distinct, so each can be told apart when stored or compared as a plain
 * Int.
 */
const val TPMS_GUN = 1
const val TPMS_SERIALPORT = 2
const val AUTOSEARCH_AIT = 3
const val AUTOSEARCH_ADAS = 4
const val VER = "ver"
const val USERRULE = "userrule"
const val AUTO_SEND_REPORT_EMAIL = "auto_send_email"
const val IS_AUTO_SEND_REPORT = "is_auto_report"
const val VER_VALUE = "5.3.0"
const val DEVICE_TOKEN = "device_token"
const val CLOUD_TOKEN = "d_token"
const val GOLO_TOKEN = "golo_token"
const val SERIALNO_PREFIX_KEY = "serialNo_Prefix"
const val IM_SWITCH_CLOS_ACTION = "im_switch_clos"
const val IM_SWITCH_OPEN_ACTION = "im_switch_open"
const val SCREEN_CAPTURE_SWITCH_CLOS_ACTION = "screen_capture_switch_clos"
const val SCREEN_CAPTURE_SWITCH_OPEN_ACTION = "screen_capture_switch_open"
const val SCREEN_RECORD_SWITCH_CLOS_ACTION = "screen_record_switch_clos"
const val SCREEN_RECORD_SWITCH_OPEN_ACTION = "screen_record_switch_open"
const val STOP_RECORD_SCREEN_ACTION = "stop_record_screen"
const val SOFT_ID_TPMS = "TPMS"
const val SOFT_ID_DEMO = "DEMO"
const val SOFT_ID_AUTOSEARCH = "AUTOSEARCH"
const val SOFT_ID_EP = "EOBDEVI"
const val DEMO_ISAUTO = "demo_isauto"
const val CARICON_INI_FILE_NAME = "ICON.INI"
const val FACTORY_SN = "factory_sn"
const val HIGHT_CAR = "hight_car"
const val SCREEN_BRIGHTNESS_KEY = "screen_brightness"
/**
 * This is the same file name that EvtaVoDBManager passes to Room as a literal and writes in its
 * creation log; change both together.
 */
const val DB_PATH = "dbdollarFixDF51.db"
/**
 * The make names are upper-case, so a case-sensitive check such as contains("Ford") finds nothing
 * unless the input is upper-cased first.
 */
val supportMake = listOf(
    "FORD", "LINCOLN", "MERCURY", "CHRYSLER", "DODGE", "JEEP", "RAM",
    "CHEVROLET", "BUICK", "CADILLAC", "GMC", "RAVON", "PONTIAC",
    "SATURN", "HUMMER", "OLDSMOBILE", "HOLDEN", "DAEWOO", "SAAB", "OPEL",
    "MAZDA", "NISSAN", "INFINITI", "MITSUBISHI", "HONDA", "ACURA",
    "TOYOTA", "LEXUS", "SCION",
    "SUBARU", "SUZUKI", "HYUNDAI", "KIA"
)
const val HEAVYDUTY_CARS_CLASS_SECTION = "CLASS"
const val HEAVYDUTY_CARS_CLA_CLA = "CLA_CLA"
const val HEAVYDUTY_CARS_FUNC_CLA = "FUNC_CLA"
/**
 * This is a top-level MutableList, so any caller that adds or removes an entry changes it for
 * every other reader in the process.
 */
val carType = mutableListOf(
    "Sedan",
    "Truck",
    "Minivan",
    "Van",
    "Suv",
    "Motorcycle",
    "Station wagon"
)

/**
 * These three names together address one INI value: key OnLine in section FUNCCFG of FUNC.INI.
 */
const val ONLINE_CFG_FILE_NAME = "FUNC.INI"
const val ONLINE_CFG_SECTION_NAME = "FUNCCFG"
const val ONLINE_CFG_PROPERTY_NAME = "OnLine"

const val VEHICLE_INI_FILE_NAME = "VEHICLE.INI"
const val VEHICLE_INI_SECTION_NAME = "Name"
const val VEHICLE_INI_KEY_ENGLISH = "English"
const val VEHICLE_INI_KEY_CHINESE = "Chinese"
const val VEHICLE_INI_KEY_HK_CHINESE = "HKChinese"
const val VEHICLE_INI_SECTION_AREA = "area"
const val VEHICLE_INI_KEY_AREA = "Area"
const val LINK_MODE_SERIAL_PORT_SWITCH = "link_mode_serial_port_switch"

const val ACTION_USB_STATUS = "com.bsktek.usb.current_status"
const val ACTION_USB_MODE_SWITCH = "com.bsktek.usb.mode_switch"
const val ACTION_USB_CURRENT_MODE = "com.bsktek.usb.current_mode"
/**
 * Concatenation of two constants happens at compile time, giving
 * com.bsktek.usb.current_mode_query.
 */
const val ACTION_USB_MODE_QUERY = ACTION_USB_CURRENT_MODE + "_query"

const val NETWORK_CHANGE_STATE = "android.net.conn.CONNECTIVITY_CHANGE"
const val ACTION = "action"
