/*
 * Bindable property ids; InnerBrLookup in the mapper maps each back to its name.
 */
package com.belrelix.dollarfix.df51.home;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int event = 2;

  public static final int state = 3;
}
