/*
 * Constant integer keys, zero through three, naming bindable variables.
 */
package com.evtavo.baseres;

public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int event = 2;
    public static final int state = 3;
}
