/*
 * Reminder effect that carries one boolean and compares by value: equals checks the flag, hashCode
 * turns it into 0 or 1, and toString prints it.
 */
package com.galtetia.myresource.dordenex.domain;

public final class ChangeDordeNexOption extends ReminderEffect {
    private final boolean dordeNex;

    public ChangeDordeNexOption(boolean dordeNex) {
        super();
        this.dordeNex = dordeNex;
    }

    public final boolean getDordeNex() {
        return dordeNex;
    }

    /**
     * Equality depends only on the flag. A DordeNexTrackingOption with the same value is not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChangeDordeNexOption)) return false;
        ChangeDordeNexOption that = (ChangeDordeNexOption) o;
        return dordeNex == that.dordeNex;
    }

    @Override
    public int hashCode() {
        // Equal instances share the flag, so true always hashes to 1 and false to 0.
        return dordeNex ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ChangeDordeNexOption(dordeNex=" + dordeNex + ")";
    }
}
