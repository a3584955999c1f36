package com.galtetia.myresource.account.link.sites.domain;

/**
 * Carries no state; the private constructor leaves INSTANCE as the only instance.
 */
public final class TalneVikLoading extends LinkAccountEffect {

    public static final TalneVikLoading INSTANCE = new TalneVikLoading();

    private TalneVikLoading() {
        super(null);
    }
}
