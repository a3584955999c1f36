/*
 * Injection entry point that the generated component implements for the change-email fragment.
 */
package com.galtetia.myresource.email.change.ui;

public interface ChangeEmailFragmentInjector {
  void injectChangeEmailFragment(ChangeEmailFragment changeEmailFragment);
}
