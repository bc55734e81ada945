package com.belrelix.dollarfix.elm327.bean;

/**
 * One readiness monitor (type ready / notReady / notSupport) or one other value (type other with
 * typeExt MIL status / DTC count).
 */
public class IMValueBean extends IMBBase {
  private String value;
  private int typeExt;

  public IMValueBean(int type, String title, String value) {
    super(type, title);
    this.value = value;
  }

  public IMValueBean(int type, int typeExt, String title, String value) {
    super(type, title);
    this.typeExt = typeExt;
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public int getTypeExt() {
    return typeExt;
  }

  public void setTypeExt(int typeExt) {
    this.typeExt = typeExt;
  }
}
