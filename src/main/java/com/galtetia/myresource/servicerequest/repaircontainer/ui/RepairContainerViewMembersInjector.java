/*
 * Static setters that write a ButtonClicks source and an event subject directly into non-private
 * fields of RepairContainerView.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

public abstract class RepairContainerViewMembersInjector implements dagger.MembersInjector {
  public static void injectButtonClicks(RepairContainerView view, ButtonClicks buttonClicks) {
    view.buttonClicks = buttonClicks;
  }

  public static void injectEventSubject(RepairContainerView view, io.reactivex.subjects.Subject eventSubject) {
    // The subject is stored in the field named mainEventSubject, not eventSubject.
    view.mainEventSubject = eventSubject;
  }
}
