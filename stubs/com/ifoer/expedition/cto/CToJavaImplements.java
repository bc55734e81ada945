// Stand-in for the native helpers of the diagnose SDK (com.ifoer.expedition.cto), not served: own
// code written from this project's call sites; only the members the project calls.
package com.ifoer.expedition.cto;

public class CToJavaImplements {
    /** Hex text ("0A1B...") as the bytes it spells; an odd last digit is dropped. */
    public static byte[] hex2bytes(String hex) {
        if (hex == null) return new byte[0];
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
