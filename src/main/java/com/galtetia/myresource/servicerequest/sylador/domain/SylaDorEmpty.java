package com.galtetia.myresource.servicerequest.sylador.domain;

/**
 * Stateless singleton effect; only INSTANCE exists, so identity comparison is enough.
 */
public final class SylaDorEmpty extends SylaDorEffect {
    public static final SylaDorEmpty INSTANCE = new SylaDorEmpty();
    private SylaDorEmpty() { super(null); }
}
