package com.evtavo.tt.diagnosebases;

/** Binding variable ids of this module's layouts, as the data binding compiler numbers them. */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int event = 2;

  public static final int state = 3;
}
