// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.utils;

import java.util.Locale;

/** The language the engine talks in: the running software's, else the phone's. */
public class AndroidToLan {
    public static String getLanguage() {
        String lan = DiagnoseConstants.DIAGNOSE_LANGUAGE;
        return lan == null || lan.isEmpty() ? Locale.getDefault().getLanguage() : lan;
    }
}
