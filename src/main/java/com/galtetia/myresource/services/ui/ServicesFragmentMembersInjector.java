/*
 * Static setters that assign an event subject and a ServicesActions instance directly into
 * non-private fields of ServicesFragment.
 */
package com.galtetia.myresource.services.ui;

public abstract class ServicesFragmentMembersInjector implements dagger.MembersInjector {
  public static void injectEventSubject(ServicesFragment fragment, io.reactivex.subjects.Subject eventSubject) {
    // The field names differ from the method names: the subject goes to mainSubject and the
    // actions go to navigator.
    fragment.mainSubject = eventSubject;
  }

  public static void injectActions(ServicesFragment fragment, ServicesActions actions) {
    fragment.navigator = actions;
  }
}
