/*
 * Shared single LinkAccountAddressEffect variant; its private constructor passes null to the
 * parent, so INSTANCE is the only instance.
 */
package com.galtetia.myresource.account.link.address.domain;

/** Singleton */
public final class LinkAddressSingletonO extends LinkAccountAddressEffect {
    public static final LinkAddressSingletonO INSTANCE = new LinkAddressSingletonO();

    private LinkAddressSingletonO() {
        super(null);
    }
}
