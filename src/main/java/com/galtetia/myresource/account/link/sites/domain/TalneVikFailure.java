package com.galtetia.myresource.account.link.sites.domain;

/**
 * Carries no state; the private constructor leaves INSTANCE as the only instance.
 */
public final class TalneVikFailure extends LinkAccountEffect {

    public static final TalneVikFailure INSTANCE = new TalneVikFailure();

    private TalneVikFailure() {
        super(null);
    }
}
