package com.belrelix.dollarfix.elm327.bean;

import java.io.Serializable;

/**
 * One reading of a data item as one ECU reported it. A PIDV is itself the reading of the first ECU
 * that answered; further ECUs get their own IVal (see PIDV.getIVal).
 */
public class IVal implements Serializable {
  /**ECU的标识（带头信息时如 "7E8"）*/
  private String ecuId;
  /**数值（数值型时为不带单位的数字字符串）*/
  private String value;
  /**单位（公制）*/
  private String unit;
  /**最小值/下限*/
  private String minValue;
  /**最大值/上限*/
  private String maxValue;
  /**数值显示格式，如 "0.##"*/
  private String valueFormat;
  /**用户选择的显示单位，null 时按设置的公英制*/
  private String imperialUnit;
  /**换算后显示的值*/
  private String outputValue;
  /**换算后显示的单位*/
  private String outputUnit;
  /**测试结果：true 通过，false 失败，null 未知*/
  private Boolean testResult;

  public IVal() {
  }

  public String getEcuId() {
    return ecuId;
  }

  public void setEcuId(String ecuId) {
    this.ecuId = ecuId;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getUnit() {
    return unit;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public String getMinValue() {
    return minValue;
  }

  public void setMinValue(String minValue) {
    this.minValue = minValue;
  }

  public String getMaxValue() {
    return maxValue;
  }

  public void setMaxValue(String maxValue) {
    this.maxValue = maxValue;
  }

  public String getValueFormat() {
    return valueFormat;
  }

  public void setValueFormat(String valueFormat) {
    this.valueFormat = valueFormat;
  }

  public String getImperialUnit() {
    return imperialUnit;
  }

  public void setImperialUnit(String imperialUnit) {
    this.imperialUnit = imperialUnit;
  }

  public String getOutputValue() {
    return outputValue;
  }

  public void setOutputValue(String outputValue) {
    this.outputValue = outputValue;
  }

  public String getOutputUnit() {
    return outputUnit;
  }

  public void setOutputUnit(String outputUnit) {
    this.outputUnit = outputUnit;
  }

  public Boolean getTestResult() {
    return testResult;
  }

  public void setTestResult(Boolean testResult) {
    this.testResult = testResult;
  }

  /**
   * 测试失败：数值超出了上下限
   */
  public boolean isTestFailure() {
    return Boolean.FALSE.equals(testResult);
  }

  /**
   * 测试结果未知：没有上下限或数值不是数字
   */
  public boolean isTestUnknown() {
    return testResult == null;
  }
}
