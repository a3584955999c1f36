/*
 * Declares the inject method for an AppUpdateFragment instance.
 */
package com.galtetia.myresource.update.ui;

public interface AppUpdateFragmentInjector {
  void inject(AppUpdateFragment appUpdateFragment);
}
