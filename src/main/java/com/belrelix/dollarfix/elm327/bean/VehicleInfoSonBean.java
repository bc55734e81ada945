/*
 * Immutable title and value pair for one vehicle information row; the constructor fixes both
 * strings, and the getters only read them back.
 */
package com.belrelix.dollarfix.elm327.bean;

import java.io.Serializable;

/**
 * One vehicle information row.
 */
public class VehicleInfoSonBean implements Serializable {
  private final String mTitle;
  private final String mValue;

  public VehicleInfoSonBean(String title, String value) {
    this.mTitle = title;
    this.mValue = value;
  }

  public String getMTitle() {
    return mTitle;
  }

  public String getMValue() {
    return mValue;
  }
}
