/*
 * Entry point that LinkAccountAddressFragmentBase casts its component to before injecting a
 * LinkAccountAddressFragment.
 */
package com.galtetia.myresource.account.link.address.ui;

public interface LinkAccountAddressFragmentInjector {
    void injectFragment(LinkAccountAddressFragment fragment);
}
