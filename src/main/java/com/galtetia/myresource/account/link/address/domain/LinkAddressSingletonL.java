/*
 * Shared single LinkAccountAddressEffect variant; its private constructor passes null to the
 * parent, so INSTANCE is the only instance.
 */
package com.galtetia.myresource.account.link.address.domain;

/** Singleton */
public final class LinkAddressSingletonL extends LinkAccountAddressEffect {
    public static final LinkAddressSingletonL INSTANCE = new LinkAddressSingletonL();

    private LinkAddressSingletonL() {
        super(null);
    }
}
