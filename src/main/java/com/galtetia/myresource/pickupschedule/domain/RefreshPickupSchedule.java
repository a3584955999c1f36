/*
 * Schedule effect with no state, kept as one shared INSTANCE; the private constructor stops any
 * other instance being made.
 */
package com.galtetia.myresource.pickupschedule.domain;

public final class RefreshPickupSchedule extends ScheduleEffect {
    public static final RefreshPickupSchedule INSTANCE = new RefreshPickupSchedule();

    private RefreshPickupSchedule() {
        super();
    }
}
