package com.galtetia.myresource.email.verify.domain;

public final class VerifyEmailResending extends EmailVerifyEffect {
    /**
     * Only instance; the private constructor keeps INSTANCE the sole one.
     */
    public static final VerifyEmailResending INSTANCE = new VerifyEmailResending();
    private VerifyEmailResending() {
        super(null);
    }
}
