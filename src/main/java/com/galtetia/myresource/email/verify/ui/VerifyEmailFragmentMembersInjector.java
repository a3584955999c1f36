package com.galtetia.myresource.email.verify.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

import io.reactivex.subjects.b_2;

import o9.a_2;

/**
 * Static setters write the fields directly, so those fields must stay non-private in this package.
 */
public abstract class VerifyEmailFragmentMembersInjector implements a_2 {
  public static void injectButtonClicks(VerifyEmailFragment instance, ButtonClicks buttonClicks) {
    instance.buttonClicks = buttonClicks;
  }

  public static void injectSubject(VerifyEmailFragment instance, b_2 subject) {
    instance.subject = subject;
  }
}
