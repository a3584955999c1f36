package com.galtetia.myresource.account.link.number.domain;

/**
 * Carries no state; the private constructor leaves INSTANCE as the only instance.
 */
public final class LinkNumberSuccess extends AccountNumberEffect {

    public static final LinkNumberSuccess INSTANCE = new LinkNumberSuccess();

    private LinkNumberSuccess() {
        super(null);
    }
}
