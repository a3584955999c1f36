/*
 * Declares the inject method for a SignUpFragment instance.
 */
package com.galtetia.myresource.signup.ui;

public interface SignUpFragmentInjector {
  void inject(SignUpFragment signUpFragment);
}
