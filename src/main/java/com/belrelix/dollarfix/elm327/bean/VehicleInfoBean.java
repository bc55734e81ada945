/*
 * Pairs a mode 09 item's title with its rows, both fixed at construction. The vehicle information
 * scene builds one per PID that yields a row.
 */
package com.belrelix.dollarfix.elm327.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group of vehicle information rows (mode 09) with its title.
 */
public class VehicleInfoBean implements Serializable {
  private final String mTitle;
  private final List<VehicleInfoSonBean> mValues;

  /**
   * The list is stored as given, not copied.
   */
  public VehicleInfoBean(String title, List<VehicleInfoSonBean> values) {
    this.mTitle = title;
    this.mValues = values;
  }

  public String getMTitle() {
    return mTitle;
  }

  public List<VehicleInfoSonBean> getMValues() {
    return mValues;
  }
}
