package com.galtetia.myresource.email.verify.domain;

public final class VerifyEmailIdle extends EmailVerifyEffect {
    /**
     * Only instance; the private constructor keeps INSTANCE the sole one.
     */
    public static final VerifyEmailIdle INSTANCE = new VerifyEmailIdle();
    private VerifyEmailIdle() {
        super(null);
    }
}
