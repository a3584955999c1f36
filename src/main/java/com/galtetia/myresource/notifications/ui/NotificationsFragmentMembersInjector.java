package com.galtetia.myresource.notifications.ui;

/**
 * These write the fragment's fields directly, so the fields must stay visible from this package.
 */
public abstract class NotificationsFragmentMembersInjector implements o9.a_2 {
  public static void injectEventSubject(NotificationsFragment instance, io.reactivex.subjects.b_2 eventSubject) {
    instance.eventSubject = eventSubject;
  }

  public static void injectModelTransformer(NotificationsFragment instance,
      NotificationsModelTransformer modelTransformer) {
    instance.modelTransformer = modelTransformer;
  }
}
