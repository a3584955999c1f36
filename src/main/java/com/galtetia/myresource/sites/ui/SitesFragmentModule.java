/*
 * Static setters that put the main Subject and a SiteSelectionListener into a SitesFragment's
 * fields.
 */
package com.galtetia.myresource.sites.ui;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

public abstract class SitesFragmentModule implements MembersInjector {
  public static void injectSubject(SitesFragment instance, Subject subject) {
    instance.mainSubject = subject;
  }

  public static void injectSelectionListener(SitesFragment instance,
      SiteSelectionListener navigator) {
    // The listener is stored in the field named navigator.
    instance.navigator = navigator;
  }
}
