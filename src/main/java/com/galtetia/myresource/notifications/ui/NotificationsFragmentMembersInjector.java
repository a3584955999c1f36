/*
 * Static helpers that write injected values straight into NotificationsFragment fields, so those
 * fields must be visible to this package. Arguments are stored as given, with no null check.
 */
package com.galtetia.myresource.notifications.ui;

public abstract class NotificationsFragmentMembersInjector implements dagger.MembersInjector {
  public static void injectEventSubject(NotificationsFragment instance, io.reactivex.subjects.Subject eventSubject) {
    instance.eventSubject = eventSubject;
  }

  public static void injectModelTransformer(NotificationsFragment instance,
      NotificationsModelTransformer modelTransformer) {
    instance.modelTransformer = modelTransformer;
  }
}
