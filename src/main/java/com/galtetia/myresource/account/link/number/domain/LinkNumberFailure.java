package com.galtetia.myresource.account.link.number.domain;

/**
 * Carries no state; the private constructor leaves INSTANCE as the only instance.
 */
public final class LinkNumberFailure extends AccountNumberEffect {

    public static final LinkNumberFailure INSTANCE = new LinkNumberFailure();

    private LinkNumberFailure() {
        super(null);
    }
}
