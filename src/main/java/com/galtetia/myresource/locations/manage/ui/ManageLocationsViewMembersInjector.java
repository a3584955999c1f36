package com.galtetia.myresource.locations.manage.ui;

import io.reactivex.subjects.b_2;

public abstract class ManageLocationsViewMembersInjector implements o9.a_2 {
  /**
   * Assigns the field directly, so mainEventSubject must be visible from this package.
   */
  public static void injectSubject(ManageLocationsViewImpl instance, b_2 subject) {
    instance.mainEventSubject = subject;
  }
}
