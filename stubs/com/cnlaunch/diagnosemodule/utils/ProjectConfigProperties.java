// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.utils;

/** Settings of this build of the engine. */
public class ProjectConfigProperties {
    private static final ProjectConfigProperties INSTANCE = new ProjectConfigProperties();

    public static ProjectConfigProperties getInstance() {
        return INSTANCE;
    }

    /** Whether a decoded vehicle is shown on its own screen before diagnosis goes on. */
    public boolean isNeedOpenAutoResult() {
        return false;
    }

    /** Menu columns: 1 shows menus as a list. */
    public int getMenuSize() {
        return 1;
    }
}
