// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.utils;

/** State shared between the app and the engine for the running diagnosis. */
public class DiagnoseConstants {
    /** Preference key of the model year chosen for offline EOBD. */
    public static final String EOBD_OFFLINE_YEAR = "EOBD_OFFLINE_YEAR";

    /** The vehicle software being run: its folder, version ("V1.00") and language. */
    public static String DIAGNOSE_LIB_PATH = "";
    public static String DIAGNOSE_VERSION = "";
    public static String DIAGNOSE_LANGUAGE = "";

    /** How the VIN came in: "17" normal, "10" ADAS, "1" ADAS-capable software. */
    public static String DIAG_INPUT_TYPE = "17";
    public static String INPUT_VIN = "";
    public static String DIAG_AutoSearchSetArgs = "";
    public static boolean driviceConnStatus = false;
    public static boolean isAutoDiagnose = false;
    public static boolean IS_QUICK_CHECK_PRINT = false;
    public static boolean API_CONFIG_CN = false;
    public static String CAR_BRAND = "";
    public static String LICENSEPLATE = "";
    /** The odometer as the vehicle reports it, e.g. "12,345 km". */
    public static String DIAG_ODO_DATA = null;
}
