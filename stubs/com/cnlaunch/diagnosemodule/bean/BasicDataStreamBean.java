// Stand-in for the cnlaunch diagnose SDK (com.cnlaunch), not served: own code written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.bean;

import java.io.Serializable;

/**
 * One data stream item (id, title, value, unit, standard range) as the data stream screens and
 * recordings use it; the conversion fields hold the value in the unit system of a conversion
 * type (0 metric, 1 imperial).
 */
public class BasicDataStreamBean implements Serializable {
  /** The conversion type the data stream screens show now (0 metric, 1 imperial). */
  public static int currconversionType = 0;

  private String id;
  private String title;
  private String value;
  private String unit;
  private String standardvalue;
  private final String[] conversionUnit = new String[2];
  private final String[] conversionStandardValue = new String[2];
  private final String[] conversionValue = new String[2];
  private final double[] conversionDoubleValue = new double[2];
  private boolean canChangeUnit;

  public void setId(String id) {
    this.id = id;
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

  public void setStandardvalue(String standardvalue) {
    this.standardvalue = standardvalue;
  }

  public void setConversionUnit(String unit, int conversionType) {
    conversionUnit[index(conversionType)] = unit;
  }

  public void setConversionStandardValue(String standardValue, int conversionType) {
    conversionStandardValue[index(conversionType)] = standardValue;
  }

  public void setConversionValue(String value, int conversionType) {
    conversionValue[index(conversionType)] = value;
  }

  public void setConversionDoubleValue(double value, int conversionType) {
    conversionDoubleValue[index(conversionType)] = value;
  }

  public void setCanChangeUnit(boolean canChangeUnit, int conversionType) {
    this.canChangeUnit = canChangeUnit;
  }

  private static int index(int conversionType) {
    return conversionType == 0 ? 0 : 1;
  }
}
