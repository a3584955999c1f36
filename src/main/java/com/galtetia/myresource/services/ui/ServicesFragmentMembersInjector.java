package com.galtetia.myresource.services.ui;

/**
 * Static setters write the fragment's fields directly, so those fields cannot be private.
 */
public abstract class ServicesFragmentMembersInjector implements o9.a_2 {
  public static void injectEventSubject(ServicesFragment fragment, io.reactivex.subjects.b_2 eventSubject) {
    fragment.eventSubject = eventSubject;
  }

  public static void injectActions(ServicesFragment fragment, ServicesActions actions) {
    fragment.actions = actions;
  }
}
