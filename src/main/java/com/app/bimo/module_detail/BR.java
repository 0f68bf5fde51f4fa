/*
 * Constant ids for the binding variables this module's layouts use; DataBinderMapperImpl maps the
 * same ids back to names, with 0 standing for every property.
 */
package com.app.bimo.module_detail;

public class BR {
  public static final int UserHelper = 1;
  public static final int _all = 0;
  public static final int avatar = 2;
  public static final int callback = 3;
  public static final int comment = 4;
  public static final int isVote = 5;
  public static final int novel = 6;
  public static final int resource = 7;
  public static final int ticket = 8;
  public static final int view = 9;
  public static final int vm = 10;
}
