/*
 * Returns the fully qualified name of ServicesViewModel as a fixed string.
 */
package com.galtetia.myresource.services.ui;

public abstract class ServicesViewModelClassName {
  public static String getClassName() {
    return "com.galtetia.myresource.services.ui.ServicesViewModel";
  }
}
