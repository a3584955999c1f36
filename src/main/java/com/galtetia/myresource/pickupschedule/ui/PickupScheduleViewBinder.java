/*
 * Static setter that writes ButtonClicks directly into the field of a PickupScheduleViewImpl, with
 * no null check.
 */
package com.galtetia.myresource.pickupschedule.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

public abstract class PickupScheduleViewBinder implements dagger.MembersInjector {

    public static void bindButtonClicks(PickupScheduleViewImpl injectTarget, ButtonClicks buttonClicks) {
        injectTarget.buttonClicks = buttonClicks;
    }
}
