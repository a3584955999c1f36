/*
 * Single static setter that writes a ButtonClicks instance straight into a
 * ManagePaymentMethodsView's buttonClicks field.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

public abstract class ManagePaymentMethodsViewMembersInjector implements dagger.MembersInjector {
    public static void injectButtonClicks(ManagePaymentMethodsView instance, ButtonClicks buttonClicks) {
        instance.buttonClicks = buttonClicks;
    }
}
