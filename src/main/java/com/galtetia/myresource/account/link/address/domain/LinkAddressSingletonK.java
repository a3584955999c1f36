/*
 * Shared single LinkAccountAddressEffect variant; its private constructor passes null to the
 * parent, so INSTANCE is the only instance.
 */
package com.galtetia.myresource.account.link.address.domain;

/** Singleton */
public final class LinkAddressSingletonK extends LinkAccountAddressEffect {
    public static final LinkAddressSingletonK INSTANCE = new LinkAddressSingletonK();

    private LinkAddressSingletonK() {
        super(null);
    }
}
