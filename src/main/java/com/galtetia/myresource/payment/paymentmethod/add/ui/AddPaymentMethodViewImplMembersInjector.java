package com.galtetia.myresource.payment.paymentmethod.add.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

import o9.a_2;

/**
 * Injects buttonClicks only, with no subject setter here. The field on AddPaymentMethodViewImpl
 * must stay package-visible.
 */
public abstract class AddPaymentMethodViewImplMembersInjector implements a_2 {
    public static void injectButtonClicks(AddPaymentMethodViewImpl instance, ButtonClicks buttonClicks) {
        instance.buttonClicks = buttonClicks;
    }
}
