package com.galtetia.myresource.email.verify.ui;

/**
 * Injection entry point that the generated component implements for the verify-email fragment.
 */
public interface VerifyEmailFragmentInjector {
  void injectVerifyEmailFragment(VerifyEmailFragment verifyEmailFragment);
}
