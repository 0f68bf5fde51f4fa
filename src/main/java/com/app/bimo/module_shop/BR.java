/*
 * Ids for data-binding variables; DataBinderMapperImpl's InnerBrLookup maps each id back to its
 * name.
 */
package com.app.bimo.module_shop;

public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int novel = 2;

  public static final int resource = 3;

  public static final int title = 4;

  public static final int view = 5;

  public static final int vm = 6;
}
