/*
 * Static helpers that store injected values directly in AutoPayView fields. The fields must be
 * visible to this package, and arguments are assigned as given, null included.
 */
package com.galtetia.myresource.payment.autopay.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

public abstract class AutoPayViewMembersInjector implements dagger.MembersInjector {
  public static void injectButtonClicks(AutoPayView instance, ButtonClicks buttonClicks) {
    instance.buttonClicks = buttonClicks;
  }
  public static void injectEventSubject(AutoPayView view, io.reactivex.subjects.Subject mainEventSubject) {
    view.mainEventSubject = mainEventSubject;
  }
}
