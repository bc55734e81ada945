/*
 * Base of the readiness result beans, holding a kind (type) and a title. The constants name the
 * kinds: other, ready, not ready and not supported. For the other kind, typeExt tells MIL status
 * from DTC count.
 */
package com.belrelix.dollarfix.elm327.bean;

import java.io.Serializable;

/**
 * Base of the smog test (I/M readiness) result beans.
 */
public class IMBBase implements Serializable {
  /**其他信息（故障灯状态、故障码数量）*/
  public static final int otherType = 0;
  /**已就绪*/
  public static final int readyType = 1;
  /**未就绪*/
  public static final int notReadyType = 2;
  /**不支持*/
  public static final int notSupportType = 3;
  /**其他信息的细分：故障灯状态*/
  public static final int typeExtMilStatus = 1;
  /**其他信息的细分：故障码数量*/
  public static final int typeExtDTCCount = 2;

  private int type;
  private String title;

  /**
   * With this constructor the title stays null.
   */
  public IMBBase(int type) {
    this.type = type;
  }

  public IMBBase(int type, String title) {
    this.type = type;
    this.title = title;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
