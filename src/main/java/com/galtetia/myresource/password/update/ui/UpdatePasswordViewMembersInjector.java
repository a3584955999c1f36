/*
 * Writes the given ButtonClicks straight into UpdatePasswordView's buttonClicks field, null
 * included; the field must be visible to this package.
 */
package com.galtetia.myresource.password.update.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

public abstract class UpdatePasswordViewMembersInjector implements dagger.MembersInjector {
  public static void injectButtonClicks(UpdatePasswordView instance, ButtonClicks buttonClicks) {
    instance.buttonClicks = buttonClicks;
  }
}
