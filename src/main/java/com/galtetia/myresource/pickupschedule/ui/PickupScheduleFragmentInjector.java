/*
 * Single injection entry point, which PickupScheduleBaseFragment reaches by casting its component
 * to this type.
 */
package com.galtetia.myresource.pickupschedule.ui;

public interface PickupScheduleFragmentInjector {
    void injectFragment(PickupScheduleFragment fragment);
}
