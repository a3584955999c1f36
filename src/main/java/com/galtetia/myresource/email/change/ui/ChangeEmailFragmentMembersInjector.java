/*
 * Static setters that write the button click source and the event subject straight into the
 * fragment's fields, one field per method.
 */
package com.galtetia.myresource.email.change.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

import io.reactivex.subjects.Subject;

import dagger.MembersInjector;

public abstract class ChangeEmailFragmentMembersInjector implements MembersInjector {
  public static void injectButtonClicks(ChangeEmailFragment instance, ButtonClicks buttonClicks) {
    instance.buttonClicks = buttonClicks;
  }

  /**
   * The argument goes into the field named eventSubject.
   */
  public static void injectSubject(ChangeEmailFragment instance, Subject subject) {
    instance.eventSubject = subject;
  }
}
