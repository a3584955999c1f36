/*
 * Single injection entry point, which PickupScheduleViewBase reaches by casting its component to
 * this type.
 */
package com.galtetia.myresource.pickupschedule.ui;

public interface PickupScheduleViewInjector {
    void injectView(PickupScheduleViewImpl fragment);
}
