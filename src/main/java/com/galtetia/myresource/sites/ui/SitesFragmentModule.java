package com.galtetia.myresource.sites.ui;

import injector.MembersInjector;

import io.reactivex.subjects.b_2;

/**
 * Static setters for SitesFragment's injected fields. The selection listener goes into navigator.
 */
public abstract class SitesFragmentModule implements MembersInjector {
  public static void injectSubject(SitesFragment instance, b_2 subject) {
    instance.mainSubject = subject;
  }

  public static void injectSelectionListener(SitesFragment instance,
      SiteSelectionListener navigator) {
    instance.navigator = navigator;
  }
}
