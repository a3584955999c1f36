/*
 * Static setters that write the injected ButtonClicks and Subject into the update view's fields as
 * plain assignments, with no checks.
 */
package com.galtetia.myresource.locations.update.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

import io.reactivex.subjects.Subject;

public abstract class UpdateContactViewMembersInjector implements dagger.MembersInjector {
  public static void injectButtonClicks(UpdateContactViewImpl instance, ButtonClicks buttonClicks) {
    instance.buttonClicks = buttonClicks;
  }

  /**
   * The Subject goes into mainSubject, which is not the mainEventSubject name used by the
   * manage-locations view.
   */
  public static void injectSubject(UpdateContactViewImpl instance, Subject subject) {
    instance.mainSubject = subject;
  }
}
