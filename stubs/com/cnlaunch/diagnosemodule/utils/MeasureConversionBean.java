// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The units a value in one unit may be shown in, each with its ratio to that unit. The maps are
 * keyed by the lower-case unit, one for metric and one for imperial display.
 */
public class MeasureConversionBean {
    private static final Map<String, MeasureConversionBean> METRIC = new HashMap<>();
    private static final Map<String, MeasureConversionBean> IMPERIAL = new HashMap<>();

    static {
        METRIC.put("km/h", new MeasureConversionBean(Arrays.asList("km/h", "m/s"), Arrays.asList(1.0, 0.2777778)));
        METRIC.put("kpa", new MeasureConversionBean(Arrays.asList("kPa", "bar"), Arrays.asList(1.0, 0.01)));
        IMPERIAL.put("mph", new MeasureConversionBean(Arrays.asList("mph", "ft/s"), Arrays.asList(1.0, 1.4666667)));
        IMPERIAL.put("psi", new MeasureConversionBean(Arrays.asList("psi", "inHg"), Arrays.asList(1.0, 2.0360206)));
    }

    private final List<String> listUnitForChangeUnit;
    private final List<Double> listRatioForChangeUnit;

    private MeasureConversionBean(List<String> units, List<Double> ratios) {
        this.listUnitForChangeUnit = units;
        this.listRatioForChangeUnit = ratios;
    }

    public static Map<String, MeasureConversionBean> getMetricMapForChangeUnit() {
        return METRIC;
    }

    public static Map<String, MeasureConversionBean> getImperialMapForChangeUnit() {
        return IMPERIAL;
    }

    public List<String> getListUnitForChangeUnit() {
        return listUnitForChangeUnit;
    }

    public List<Double> getListRatioForChangeUnit() {
        return listRatioForChangeUnit;
    }

    /** A value given in this unit, in the unit at index; null when it is not a number. */
    public Double toValueForChangeUnit(String value, int index) {
        try {
            return Double.parseDouble(value) * listRatioForChangeUnit.get(index);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
