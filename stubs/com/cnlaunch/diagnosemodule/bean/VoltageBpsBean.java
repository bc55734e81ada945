// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.bean;

import java.io.Serializable;

/** One reading of the OBD connector check: a pin's voltage ("12.3V"), or a protocol result. */
public class VoltageBpsBean implements Serializable {
    private final String title;
    private final String value;
    private final int pinIndex;

    public VoltageBpsBean(String title, String value, int pinIndex) {
        this.title = title;
        this.value = value;
        this.pinIndex = pinIndex;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    /** 1-based pin number on the 16-pin connector. */
    public int getPinIndex() {
        return pinIndex;
    }
}
