// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.bean;

import java.io.Serializable;

/** A fault code: its code (title), description (context) and status. */
public class BasicFaultCodeBean implements Serializable {
    private final String title;
    private final String context;
    private final String status;

    public BasicFaultCodeBean(String title, String context, String status) {
        this.title = title;
        this.context = context;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }

    public String getStatus() {
        return status;
    }
}
