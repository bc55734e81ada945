// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.bean;

import java.io.Serializable;

/** One entry of a menu the engine shows. */
public class BasicMenuBean implements Serializable {
    private final String title;

    public BasicMenuBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
