/*
 * Static setters that assign a ButtonClicks source and an event subject straight into non-private
 * fields of SylaDorView.
 */
package com.galtetia.myresource.servicerequest.sylador.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

public abstract class SylaDorViewMembersInjector implements dagger.MembersInjector {
  public static void injectButtonClicks(SylaDorView view, ButtonClicks buttonClicks) {
    view.buttonClicks = buttonClicks;
  }

  public static void injectEventSubject(SylaDorView view, io.reactivex.subjects.Subject eventSubject) {
    // The subject is stored in mainEventSubject, not in a field named eventSubject.
    view.mainEventSubject = eventSubject;
  }
}
