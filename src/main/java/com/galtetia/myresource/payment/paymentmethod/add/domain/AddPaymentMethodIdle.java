package com.galtetia.myresource.payment.paymentmethod.add.domain;

/**
 * Only instance. The private constructor and final class rule out others, so compare by identity.
 */
public final class AddPaymentMethodIdle extends AddPaymentMethodEffect {
    public static final AddPaymentMethodIdle INSTANCE = new AddPaymentMethodIdle();

    private AddPaymentMethodIdle() {
        super(null);
    }
}
