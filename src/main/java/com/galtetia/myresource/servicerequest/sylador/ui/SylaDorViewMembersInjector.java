package com.galtetia.myresource.servicerequest.sylador.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

/**
 * Static setters write the view's fields directly, so those fields cannot be private.
 */
public abstract class SylaDorViewMembersInjector implements o9.a_2 {
  public static void injectButtonClicks(SylaDorView view, ButtonClicks buttonClicks) {
    view.buttonClicks = buttonClicks;
  }

  public static void injectEventSubject(SylaDorView view, io.reactivex.subjects.b_2 eventSubject) {
    view.eventSubject = eventSubject;
  }
}
