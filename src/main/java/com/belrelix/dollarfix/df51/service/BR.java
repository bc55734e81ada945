/*
 * Fixed int ids 0 to 3 naming the layouts' bindable properties.
 */
package com.belrelix.dollarfix.df51.service;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int event = 2;

  public static final int state = 3;
}
