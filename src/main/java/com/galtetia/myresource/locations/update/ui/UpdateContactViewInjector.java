/*
 * Contract the component implements so that an UpdateContactViewImpl gets its fields filled.
 */
package com.galtetia.myresource.locations.update.ui;

public interface UpdateContactViewInjector {
  void injectUpdateContactView(UpdateContactViewImpl updateContactView);
}
