package com.galtetia.myresource.email.verify.domain;

public final class VerifyEmailLoading extends EmailVerifyEffect {
    /**
     * Only instance; the private constructor keeps INSTANCE the sole one.
     */
    public static final VerifyEmailLoading INSTANCE = new VerifyEmailLoading();
    private VerifyEmailLoading() {
        super(null);
    }
}
