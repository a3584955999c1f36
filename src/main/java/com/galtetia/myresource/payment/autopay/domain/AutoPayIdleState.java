package com.galtetia.myresource.payment.autopay.domain;

/**
 * Only one instance exists: the constructor is private and passes null to the parent.
 */
public final class AutoPayIdleState extends AutoPayEffect {

    public static final AutoPayIdleState instance = new AutoPayIdleState();

    private AutoPayIdleState() {
        super(null);
    }

}
