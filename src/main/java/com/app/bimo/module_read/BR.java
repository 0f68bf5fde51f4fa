/*
 * Holds the one binding-resource id of the reader module, _all, which the module's mapper turns
 * back into its name.
 */
package com.app.bimo.module_read;

public class BR {
  public static final int _all = 0;
}
