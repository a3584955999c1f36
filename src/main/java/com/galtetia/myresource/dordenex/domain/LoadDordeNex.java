/*
 * Reminder effect with no state, kept as one shared INSTANCE that no other code can construct
 * again.
 */
package com.galtetia.myresource.dordenex.domain;

public final class LoadDordeNex extends ReminderEffect {
    public static final LoadDordeNex INSTANCE = new LoadDordeNex();

    private LoadDordeNex() {
        super();
    }
}
