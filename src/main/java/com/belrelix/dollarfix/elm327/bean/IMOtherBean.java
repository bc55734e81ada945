package com.belrelix.dollarfix.elm327.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The card of values that are no readiness monitor (MIL status, DTC count).
 */
public class IMOtherBean extends IMBBase {
  private final List<IMValueBean> others = new ArrayList<>();

  public IMOtherBean(int type) {
    super(type);
  }

  public List<IMValueBean> getOthers() {
    return others;
  }
}
