// The component implements this; MviFragment.onAttach casts to it.
package com.galtetia.myresource.password.forgot.ui;

/**
 * Implemented by the component to fill a ForgotPasswordFragment's injected members.
 */
public interface ForgotPasswordFragmentInjector {
  void inject(ForgotPasswordFragment forgotPasswordFragment);
}
