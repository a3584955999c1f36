package com.galtetia.myresource.email.verify.domain;

public final class VerifyEmailSucceeded extends EmailVerifyEffect {
    /**
     * Only instance; the private constructor keeps INSTANCE the sole one.
     */
    public static final VerifyEmailSucceeded INSTANCE = new VerifyEmailSucceeded();
    private VerifyEmailSucceeded() {
        super(null);
    }
}
