package com.galtetia.myresource.servicerequest.sylador.domain;

/**
 * Stateless singleton effect carrying no error detail; only INSTANCE exists.
 */
public final class SylaDorError extends SylaDorEffect {
    public static final SylaDorError INSTANCE = new SylaDorError();
    private SylaDorError() { super(null); }
}
