// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.bean;

import java.io.Serializable;

/** A data stream item of a sample file, with the min/max range the user may edit. */
public class BasicSampleDataStreamBean implements Serializable {
    private final String parentTitle;
    private final String title;
    private String min;
    private String max;

    public BasicSampleDataStreamBean(String parentTitle, String title, String min, String max) {
        this.parentTitle = parentTitle;
        this.title = title;
        this.min = min;
        this.max = max;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }
}
