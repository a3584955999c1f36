/*
 * Reminder effect with no state, shared as one INSTANCE; the private constructor stops any other
 * instance being made.
 */
package com.galtetia.myresource.dordenex.domain;

public final class DismissReminders extends ReminderEffect {
    public static final DismissReminders INSTANCE = new DismissReminders();

    private DismissReminders() {
        super();
    }
}
