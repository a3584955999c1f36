/*
 * Implemented by the component that BaseUpdatePasswordFragment casts to when injecting an
 * UpdatePasswordFragment.
 */
package com.galtetia.myresource.password.update.ui;

public interface UpdatePasswordFragmentInjector {

  void injectFragment(UpdatePasswordFragment fragment);
}
