package com.galtetia.myresource.signup.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

import injector.MembersInjector;

import io.reactivex.subjects.b_2;

/**
 * Static setters that write injected values straight into SignUpFragment's fields, including the
 * event subject.
 */
public abstract class SignUpFragmentModule implements MembersInjector {
  public static void injectButtonClicks(SignUpFragment instance,
      ButtonClicks buttonClicks) {
    instance.buttonClicks = buttonClicks;
  }

  public static void injectSubject(SignUpFragment instance, b_2 subject) {
    instance.eventSubject = subject;
  }
}
