// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of the OBD connector check: dataType 0 carries pin voltages, 1 the protocol results. */
public class BasicVoltagePinBean implements Serializable {
    private final int dataType;
    private final ArrayList<VoltageBpsBean> voltageBpsBeanArrayList;

    public BasicVoltagePinBean(int dataType, ArrayList<VoltageBpsBean> list) {
        this.dataType = dataType;
        this.voltageBpsBeanArrayList = list;
    }

    public int getDataType() {
        return dataType;
    }

    public ArrayList<VoltageBpsBean> getVoltageBpsBeanArrayList() {
        return voltageBpsBeanArrayList;
    }
}
