package com.galtetia.myresource.dordenex.domain;

/**
 * Extends DordeNexEffectBase rather than ReminderEffect; it is one shared INSTANCE.
 */
public final class ReminderEventOption extends DordeNexEffectBase {
    public static final ReminderEventOption INSTANCE = new ReminderEventOption();

    private ReminderEventOption() {
        super();
    }
}
