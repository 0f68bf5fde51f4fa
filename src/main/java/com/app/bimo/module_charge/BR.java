/*
 * Ids of this module's bindable variables; the bindings' setVariable methods match on them.
 */
package com.app.bimo.module_charge;

public class BR {
  public static final int _all = 0;
  public static final int callback = 1;
  public static final int isNight = 2;
  public static final int item = 3;
  public static final int resource = 4;
  public static final int vm = 5;
}
