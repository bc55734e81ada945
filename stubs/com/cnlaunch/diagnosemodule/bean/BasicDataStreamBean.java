// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.bean;

import com.cnlaunch.diagnosemodule.utils.MeasureConversionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A live data item: title, value and unit. Value, unit, standard value and whether the unit may be
 * changed are kept per conversion type (0 metric, 1 imperial); the current type is shared by all
 * items. A unit the user picked is recorded per item id and type in mapDataStreamID2ChoiceUnit,
 * and the value is then shown converted into it.
 */
public class BasicDataStreamBean implements Serializable {
    public static int currconversionType = 0;
    public static Map<HashMap<String, Integer>, Integer> mapDataStreamID2ChoiceUnit = new HashMap<>();

    private String id = "";
    private String title = "";
    private String value = "";
    private String unit = "";
    private String standardvalue;
    private final String[] conversionUnit = new String[2];
    private final String[] conversionStandardValue = new String[2];
    private final String[] conversionValue = new String[2];
    private final double[] conversionDoubleValue = new double[2];
    private final boolean[] canChangeUnit = new boolean[2];

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStandardvalue() {
        String v = conversionStandardValue[currconversionType];
        return v != null ? v : standardvalue;
    }

    public void setStandardvalue(String standardvalue) {
        this.standardvalue = standardvalue;
    }

    public void setConversionUnit(String unit, int type) {
        conversionUnit[type] = unit;
    }

    public void setConversionStandardValue(String value, int type) {
        conversionStandardValue[type] = value;
    }

    public void setConversionValue(String value, int type) {
        conversionValue[type] = value;
    }

    public void setConversionDoubleValue(double value, int type) {
        conversionDoubleValue[type] = value;
    }

    public void setCanChangeUnit(boolean canChange, int type) {
        canChangeUnit[type] = canChange;
    }

    public boolean isCanChangeUnit() {
        return canChangeUnit[currconversionType];
    }

    /** The unit the engine gives the value in, for the current conversion type. */
    public String getSrcUnit() {
        String u = conversionUnit[currconversionType];
        return u != null ? u : unit;
    }

    /** The units the value may be shown in; the source unit alone when it cannot change. */
    public List<String> getUnitList() {
        MeasureConversionBean conv = conversion();
        return conv != null ? conv.getListUnitForChangeUnit() : Collections.singletonList(getSrcUnit());
    }

    public String getUnit() {
        Integer choice = choice();
        return choice != null ? getUnitList().get(choice) : getSrcUnit();
    }

    public String getValue() {
        String v = conversionValue[currconversionType];
        if (v == null) v = value;
        Integer choice = choice();
        MeasureConversionBean conv = conversion();
        if (choice == null || conv == null) return v;
        Double converted = conv.toValueForChangeUnit(v, choice);
        return converted == null ? v : new BigDecimal(converted).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private Integer choice() {
        HashMap<String, Integer> key = new HashMap<>();
        key.put(id, currconversionType);
        return mapDataStreamID2ChoiceUnit.get(key);
    }

    private MeasureConversionBean conversion() {
        Map<String, MeasureConversionBean> map = currconversionType == 0
                ? MeasureConversionBean.getMetricMapForChangeUnit()
                : MeasureConversionBean.getImperialMapForChangeUnit();
        return map.get(getSrcUnit().toLowerCase(Locale.ROOT));
    }

}
