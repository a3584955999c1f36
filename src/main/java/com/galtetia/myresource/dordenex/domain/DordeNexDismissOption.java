/*
 * Reminder effect with no state, kept as one shared INSTANCE; the private constructor stops any
 * other instance being made.
 */
package com.galtetia.myresource.dordenex.domain;

public final class DordeNexDismissOption extends ReminderEffect {
    public static final DordeNexDismissOption INSTANCE = new DordeNexDismissOption();

    private DordeNexDismissOption() {
        super();
    }
}
