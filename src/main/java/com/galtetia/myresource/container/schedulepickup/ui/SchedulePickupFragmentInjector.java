/*
 * Contract the generated component implements, so that inject() can fill SchedulePickupFragment's
 * fields.
 */
package com.galtetia.myresource.container.schedulepickup.ui;

public interface SchedulePickupFragmentInjector {
    void injectFragment(SchedulePickupFragment schedulePickupFragment);
}
