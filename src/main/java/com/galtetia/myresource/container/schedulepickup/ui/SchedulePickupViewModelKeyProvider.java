/*
 * Returns the schedule-pickup view model's class name as its key, routed through Dagger's null
 * check.
 */
package com.galtetia.myresource.container.schedulepickup.ui;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class SchedulePickupViewModelKeyProvider implements Provider {
    public static String getViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(SchedulePickupViewModelKeys.getViewModelClassName());
    }
}
