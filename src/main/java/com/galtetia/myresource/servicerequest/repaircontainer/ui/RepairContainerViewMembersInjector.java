package com.galtetia.myresource.servicerequest.repaircontainer.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

/**
 * Static setters write the view's fields directly, so those fields cannot be private.
 */
public abstract class RepairContainerViewMembersInjector implements o9.a_2 {
  public static void injectButtonClicks(RepairContainerView view, ButtonClicks buttonClicks) {
    view.buttonClicks = buttonClicks;
  }

  public static void injectEventSubject(RepairContainerView view, io.reactivex.subjects.b_2 eventSubject) {
    view.eventSubject = eventSubject;
  }
}
