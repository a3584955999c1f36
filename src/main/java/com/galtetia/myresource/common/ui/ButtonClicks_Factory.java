/*
 * Builds a ButtonClicks around the Subject obtained from mainEventSubjectProvider. get() asks the
 * provider and constructs a new ButtonClicks on every call, while newInstance lets a caller pass
 * the Subject itself.
 */
package com.galtetia.myresource.common.ui;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class ButtonClicks_Factory implements Provider {
  private final Provider mainEventSubjectProvider;

  public ButtonClicks_Factory(Provider mainEventSubjectProvider) {
    this.mainEventSubjectProvider = mainEventSubjectProvider;
  }

  @Override
  public ButtonClicks get() {
    return newInstance((Subject) mainEventSubjectProvider.get());
  }

  public static ButtonClicks_Factory create(Provider mainEventSubjectProvider) {
    return new ButtonClicks_Factory(mainEventSubjectProvider);
  }

  public static ButtonClicks newInstance(Subject mainEventSubject) {
    return new ButtonClicks(mainEventSubject);
  }
}
