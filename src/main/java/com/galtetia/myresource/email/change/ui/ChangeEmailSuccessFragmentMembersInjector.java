/*
 * A single static setter that writes the button click source straight into the success fragment's
 * field during injection.
 */
package com.galtetia.myresource.email.change.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

import dagger.MembersInjector;

public abstract class ChangeEmailSuccessFragmentMembersInjector implements MembersInjector {
  public static void injectButtonClicks(ChangeEmailSuccessFragment instance,
      ButtonClicks buttonClicks) {
    instance.buttonClicks = buttonClicks;
  }
}
