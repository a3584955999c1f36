// The component implements this; BaseLoginFragment.inject() casts to it.
package com.galtetia.myresource.login.ui;

/**
 * Implemented by the component to fill a LoginFragment's injected members.
 */
public interface LoginFragmentInjector {
  void inject(LoginFragment loginFragment);
}
