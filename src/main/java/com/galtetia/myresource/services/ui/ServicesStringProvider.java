/*
 * Puts the lookup of a string by its integer resource id behind a single method.
 */
package com.galtetia.myresource.services.ui;

public interface ServicesStringProvider {
  String getString(int resId);
}
