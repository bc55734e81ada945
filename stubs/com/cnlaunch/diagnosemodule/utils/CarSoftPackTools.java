// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.utils;

/** Soft package ids. */
public class CarSoftPackTools {
    /** The id a vehicle software is downloaded and sold under: here the same id. */
    public static String getDownLoadPackageID(String softPackageId) {
        return softPackageId;
    }
}
