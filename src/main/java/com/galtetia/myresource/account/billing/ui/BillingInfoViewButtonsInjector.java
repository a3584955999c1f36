/*
 * Sets the view's buttonClicks field to the given ButtonClicks; a plain assignment, so a later
 * call replaces the earlier value.
 */
package com.galtetia.myresource.account.billing.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

import dagger.MembersInjector;

public abstract class BillingInfoViewButtonsInjector implements MembersInjector {
    public static void injectButtonClicks(BillingInfoViewImpl view, ButtonClicks buttonClicks) {
        view.buttonClicks = buttonClicks;
    }
}
