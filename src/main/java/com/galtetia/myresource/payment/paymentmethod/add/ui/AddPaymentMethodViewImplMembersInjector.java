/*
 * Static setter that writes a button-click source straight into an AddPaymentMethodViewImpl's
 * buttonClicks field.
 */
package com.galtetia.myresource.payment.paymentmethod.add.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

import dagger.MembersInjector;

public abstract class AddPaymentMethodViewImplMembersInjector implements MembersInjector {
    public static void injectButtonClicks(AddPaymentMethodViewImpl instance, ButtonClicks buttonClicks) {
        instance.buttonClicks = buttonClicks;
    }
}
