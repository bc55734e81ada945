/*
 * Answers whether the device is connected to a network, by asking NetworkUtils.
 */
package com.evtavo.diagnosebase.utils;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class CommonUtils {
    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isConnected();
    }
}
