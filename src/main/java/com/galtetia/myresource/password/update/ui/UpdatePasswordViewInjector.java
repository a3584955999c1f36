/*
 * Implemented by the component that BaseUpdatePasswordView casts to when injecting an
 * UpdatePasswordView.
 */
package com.galtetia.myresource.password.update.ui;

public interface UpdatePasswordViewInjector {

  void injectView(UpdatePasswordView view);
}
