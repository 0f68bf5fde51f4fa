/*
 * Holds the module's binding variable ids. Only _all, with id 0, exists.
 */
package com.app.bimo.library_reader;

public class BR {
  public static final int _all = 0;
}
