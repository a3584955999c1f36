package com.galtetia.myresource.servicerequest.sylador.domain;

/**
 * Stateless singleton effect; use INSTANCE, since the private constructor allows no other
 * instance.
 */
public final class SylaDorIdle extends SylaDorEffect {
    public static final SylaDorIdle INSTANCE = new SylaDorIdle();
    private SylaDorIdle() { super(null); }
}
