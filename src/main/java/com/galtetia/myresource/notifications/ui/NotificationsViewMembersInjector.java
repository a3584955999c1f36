/*
 * Static helpers that store injected values directly in NotificationsView fields. The fields must
 * be visible to this package, and arguments are assigned as given, null included.
 */
package com.galtetia.myresource.notifications.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

public abstract class NotificationsViewMembersInjector implements dagger.MembersInjector {
  public static void injectButtonClicks(NotificationsView instance, ButtonClicks buttonClicks) {
    instance.buttonClicks = buttonClicks;
  }
  public static void injectEventSubject(NotificationsView view, io.reactivex.subjects.Subject mainEventSubject) {
    view.mainEventSubject = mainEventSubject;
  }
}
