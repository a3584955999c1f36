/*
 * Injection entry point that the generated component implements for the success fragment.
 */
package com.galtetia.myresource.email.change.ui;

public interface ChangeEmailSuccessFragmentInjector {
  void injectChangeEmailSuccessFragment(ChangeEmailSuccessFragment changeEmailSuccessFragment);
}
