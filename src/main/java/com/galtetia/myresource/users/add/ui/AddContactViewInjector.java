/*
 * Declares the inject method for an AddContactViewImpl instance.
 */
package com.galtetia.myresource.users.add.ui;

public interface AddContactViewInjector {
  void inject(AddContactViewImpl addContactViewImpl);
}
