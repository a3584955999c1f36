/*
 * Static setter that places ButtonClicks into an AddContactViewImpl's field.
 */
package com.galtetia.myresource.users.add.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

import dagger.MembersInjector;

public abstract class AddContactViewModule implements MembersInjector {
  public static void injectButtonClicks(AddContactViewImpl instance,
      ButtonClicks buttonClicks) {
    instance.buttonClicks = buttonClicks;
  }
}
