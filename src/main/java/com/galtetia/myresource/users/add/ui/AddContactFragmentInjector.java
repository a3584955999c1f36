/*
 * Declares the inject method for an AddContactFragment instance.
 */
package com.galtetia.myresource.users.add.ui;

public interface AddContactFragmentInjector {
  void inject(AddContactFragment addContactFragment);
}
