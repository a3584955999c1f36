package com.galtetia.myresource.payment.billpay.domain;

/**
 * Only instance of this effect. The constructor is private and the class final, so no other
 * instance can be created and identity comparison against INSTANCE is enough.
 */
public final class BillPayIdle extends BillPayEffect {
    public static final BillPayIdle INSTANCE = new BillPayIdle();

    private BillPayIdle() {
        // This effect carries no payload, so it passes null to the parent.
        super(null);
    }
}
