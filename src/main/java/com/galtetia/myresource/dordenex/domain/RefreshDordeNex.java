/*
 * Reminder effect with no state, kept as one shared INSTANCE that no other code can construct
 * again.
 */
package com.galtetia.myresource.dordenex.domain;

public final class RefreshDordeNex extends ReminderEffect {
    public static final RefreshDordeNex INSTANCE = new RefreshDordeNex();

    private RefreshDordeNex() {
        super();
    }
}
