// Stand-in for the Feasycom Bluetooth-module SDK (com.feasycom), not served/cannot be had: own code written from this project's call sites; only the members the project calls.
// The SDK's log: lines go to Android's log under the tag "Feasycom".
package com.feasycom.common.utils;

import android.util.Log;

public final class MsgLogger {
    private MsgLogger() {}

    public static void e(String msg) {
        Log.e("Feasycom", String.valueOf(msg));
    }
}
