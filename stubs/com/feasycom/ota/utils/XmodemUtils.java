// Stand-in for the Feasycom Bluetooth-module SDK (com.feasycom), not served/cannot be had: own code written from this project's call sites; only the members the project calls.
// The status codes an OTA (XMODEM) firmware update reports through otaProgressUpdate.
package com.feasycom.ota.utils;

public final class XmodemUtils {
    private XmodemUtils() {}

    public static final int OTA_STATUS_BEGIN = 1;
    public static final int OTA_STATUS_PROCESSING = 2;
    public static final int OTA_STATUS_FINISH = 3;
    public static final int OTA_STATUS_FAILED = 4;
    public static final int OTA_STATUS_VERIFY_MODEL_FAILED = 5;
    public static final int OTA_STATUS_VERIFY_APP_VERSION_FAILED = 6;
    public static final int OTA_STATUS_VERIFY_FAILED = 7;
}
