// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** A vehicle system and the fault codes it reported. */
public class BasicSystemStatusBean implements Serializable {
    private final String systemName;
    private final ArrayList<BasicFaultCodeBean> systemFaultCodeBean;

    public BasicSystemStatusBean(String systemName, ArrayList<BasicFaultCodeBean> codes) {
        this.systemName = systemName;
        this.systemFaultCodeBean = codes;
    }

    public String getSystemName() {
        return systemName;
    }

    public ArrayList<BasicFaultCodeBean> getSystemFaultCodeBean() {
        return systemFaultCodeBean;
    }
}
