/*
 * Contract the component implements to fill the fields of an AuthFragment.
 */
package com.galtetia.myresource.main.ui;

public interface MainFragmentInjector {
  void injectAuthFragment(AuthFragment authFragment);
}
