/*
 * Contract the component implements to fill the fields of a MainActivity.
 */
package com.galtetia.myresource.main.ui;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
