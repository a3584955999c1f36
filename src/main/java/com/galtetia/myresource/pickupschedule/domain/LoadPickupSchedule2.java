/*
 * Schedule effect with no state, kept as one shared INSTANCE; the private constructor stops any
 * other instance being made.
 */
package com.galtetia.myresource.pickupschedule.domain;

public final class LoadPickupSchedule2 extends ScheduleEffect {
    public static final LoadPickupSchedule2 INSTANCE = new LoadPickupSchedule2();

    private LoadPickupSchedule2() {
        super();
    }
}
