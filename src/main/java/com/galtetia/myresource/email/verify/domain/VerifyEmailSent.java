package com.galtetia.myresource.email.verify.domain;

public final class VerifyEmailSent extends EmailVerifyEffect {
    /**
     * Only instance; the private constructor keeps INSTANCE the sole one.
     */
    public static final VerifyEmailSent INSTANCE = new VerifyEmailSent();
    private VerifyEmailSent() {
        super(null);
    }
}
