// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.utils;

import java.util.Locale;

/** Numbers as the hex text of the engine's answer frames. */
public class ByteHexHelper {
    /** A decimal number as two bytes of hex text: "26" gives "001A". */
    public static String intToHexBytes(String number) {
        return String.format(Locale.ROOT, "%04X", Integer.parseInt(number) & 0xFFFF);
    }
}
