/*
 * Numbers the binding variables; DataBinderMapperImpl maps each number back to its name.
 */
package com.app.bimo.library_common;

public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int resource = 2;

  public static final int view = 3;

  public static final int webErrorDescription = 4;
}
