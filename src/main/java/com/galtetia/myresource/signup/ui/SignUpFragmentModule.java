/*
 * Static setters that write ButtonClicks and the event Subject directly into a SignUpFragment's
 * fields, one argument each.
 */
package com.galtetia.myresource.signup.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

public abstract class SignUpFragmentModule implements MembersInjector {
  public static void injectButtonClicks(SignUpFragment instance,
      ButtonClicks buttonClicks) {
    // Assigns the field as given, with no null check.
    instance.buttonClicks = buttonClicks;
  }

  public static void injectSubject(SignUpFragment instance, Subject subject) {
    instance.eventSubject = subject;
  }
}
