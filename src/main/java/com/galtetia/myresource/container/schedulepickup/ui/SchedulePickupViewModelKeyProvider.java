package com.galtetia.myresource.container.schedulepickup.ui;

import pa.a_2;

import y9.d_2;

public abstract class SchedulePickupViewModelKeyProvider implements a_2 {
    public static String getViewModelKey() {
        // Returns the same key as SchedulePickupViewModelKeys, cast to String.
        return (String) d_2.d(SchedulePickupViewModelKeys.getViewModelClassName());
    }
}
