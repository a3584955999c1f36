package com.galtetia.myresource.common.ui;

import io.reactivex.subjects.b_2;

import pa.a_2;

/**
 * Each get() builds a new ButtonClicks around whatever subject mainEventSubjectProvider returns at
 * that moment.
 */
public final class ButtonClicks_Factory implements a_2 {
  private final a_2 mainEventSubjectProvider;

  public ButtonClicks_Factory(a_2 mainEventSubjectProvider) {
    this.mainEventSubjectProvider = mainEventSubjectProvider;
  }

  @Override
  public ButtonClicks get() {
    return newInstance((b_2) mainEventSubjectProvider.get());
  }

  public static ButtonClicks_Factory create(a_2 mainEventSubjectProvider) {
    return new ButtonClicks_Factory(mainEventSubjectProvider);
  }

  public static ButtonClicks newInstance(b_2 mainEventSubject) {
    return new ButtonClicks(mainEventSubject);
  }
}
