/*
 * Supplies the fully qualified class name of SchedulePickupViewModel as a constant key.
 */
package com.galtetia.myresource.container.schedulepickup.ui;

public abstract class SchedulePickupViewModelKeys {
    public static String getViewModelClassName() {
        return "com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupViewModel";
    }
}
