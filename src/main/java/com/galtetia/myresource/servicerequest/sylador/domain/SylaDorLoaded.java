package com.galtetia.myresource.servicerequest.sylador.domain;

/**
 * Stateless singleton effect; only INSTANCE exists, so identity comparison is enough.
 */
public final class SylaDorLoaded extends SylaDorEffect {
    public static final SylaDorLoaded INSTANCE = new SylaDorLoaded();
    private SylaDorLoaded() { super(null); }
}
