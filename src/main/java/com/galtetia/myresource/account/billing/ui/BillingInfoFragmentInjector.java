/*
 * Entry point that BillingInfoFragmentBase casts its component to before injecting a
 * BillingInfoFragment.
 */
package com.galtetia.myresource.account.billing.ui;

public interface BillingInfoFragmentInjector {
    void injectFragment(BillingInfoFragment fragment);
}
