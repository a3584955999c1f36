/*
 * Immutable reminder effect that wraps one boolean; equals, hashCode and toString all depend on
 * that flag.
 */
package com.galtetia.myresource.dordenex.domain;

public final class DordeNexTrackingOption extends ReminderEffect {
    private final boolean dordeNex;

    public DordeNexTrackingOption(boolean dordeNex) {
        super();
        this.dordeNex = dordeNex;
    }

    public final boolean getDordeNex() {
        return dordeNex;
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on dordeNex, and only against this exact type, not
        // ChangeDordeNexOption.
        if (this == o) return true;
        if (!(o instanceof DordeNexTrackingOption)) return false;
        DordeNexTrackingOption that = (DordeNexTrackingOption) o;
        return dordeNex == that.dordeNex;
    }

    @Override
    public int hashCode() {
        // This agrees with equals: true hashes to 1 and false to 0, so the only two possible
        // values never collide in hash sets.
        return dordeNex ? 1 : 0;
    }

    @Override
    public String toString() {
        return "TrackPersonData(dordeNex=" + dordeNex + ")";
    }
}
