/*
 * Entry point that LinkAccountAddressViewBase casts its component to in order to inject a
 * LinkAccountAddressViewImpl.
 */
package com.galtetia.myresource.account.link.address.ui;

public interface LinkAccountAddressViewInjector {
    void injectView(LinkAccountAddressViewImpl view);
}
