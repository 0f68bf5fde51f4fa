/*
 * Ids of the binding variables, which setVariable and the mapper's id-to-name table both match
 * against.
 */
package com.app.bimo;

public class BR {
  public static final int _all = 0;
  public static final int controller = 1;
  public static final int vm = 2;
}
