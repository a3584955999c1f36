package com.galtetia.myresource.payment.paymentmethod.manage.domain;

public final class ManagePaymentMethodsEmpty extends ManagePaymentMethodsEffect {
    /**
     * Sole instance; the private constructor prevents others, so identity comparison works.
     */
    public static final ManagePaymentMethodsEmpty INSTANCE = new ManagePaymentMethodsEmpty();

    private ManagePaymentMethodsEmpty() {
        super(null);
    }
}
