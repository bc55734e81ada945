// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.utils;

/** Types of the answers the app sends back to the engine. */
public class FeedbackUtil {
    /** The answer to a menu: which item was chosen. */
    public static String getMenuListType() {
        return "01";
    }
}
