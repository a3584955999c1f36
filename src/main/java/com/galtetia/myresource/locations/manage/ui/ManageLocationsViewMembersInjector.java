/*
 * Static setter that stores the supplied Subject in the view's mainEventSubject field as a plain
 * assignment, with no null check.
 */
package com.galtetia.myresource.locations.manage.ui;

import io.reactivex.subjects.Subject;

public abstract class ManageLocationsViewMembersInjector implements dagger.MembersInjector {
  public static void injectSubject(ManageLocationsViewImpl instance, Subject subject) {
    instance.mainEventSubject = subject;
  }
}
