/*
 * Entry point that BillingInfoViewBase casts its component to in order to inject a
 * BillingInfoViewImpl.
 */
package com.galtetia.myresource.account.billing.ui;

public interface BillingInfoViewInjector {
    void injectView(BillingInfoViewImpl view);
}
