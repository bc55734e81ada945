/*
 * Integer ids for data-binding variables, one constant per bindable name.
 */
package com.evtavo.baisc;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int event = 2;

  public static final int state = 3;
}
