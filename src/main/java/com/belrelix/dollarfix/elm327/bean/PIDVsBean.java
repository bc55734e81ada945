/*
 * Serializable holder of a PIDV list that is created empty on the first getDataList call.
 */
package com.belrelix.dollarfix.elm327.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PIDVsBean implements Serializable {
  private List<PIDV> dataList = null;

  public List<PIDV> getDataList() {
    if (dataList == null) {
      dataList = new ArrayList<>();
    }
    return dataList;
  }
}
