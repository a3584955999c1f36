package com.galtetia.myresource.servicerequest.sylador.domain;

/**
 * Stateless singleton effect; only INSTANCE exists, so identity comparison is enough.
 */
public final class SylaDorLoading extends SylaDorEffect {
    public static final SylaDorLoading INSTANCE = new SylaDorLoading();
    private SylaDorLoading() { super(null); }
}
