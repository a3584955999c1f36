package com.galtetia.myresource.email.verify.domain;

public final class VerifyEmailExpired extends EmailVerifyEffect {
    /**
     * Only instance; the private constructor keeps INSTANCE the sole one.
     */
    public static final VerifyEmailExpired INSTANCE = new VerifyEmailExpired();
    private VerifyEmailExpired() {
        super(null);
    }
}
