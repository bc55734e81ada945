package com.belrelix.dollarfix.elm327.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One readiness category of an ECU card and its monitors.
 */
public class IMReadyWBean implements Serializable {
  private final int type;
  private final List<IMValueBean> list;

  public IMReadyWBean(int type, List<IMValueBean> list) {
    this.type = type;
    this.list = list;
  }

  public int getType() {
    return type;
  }

  public List<IMValueBean> getList() {
    return list;
  }
}
