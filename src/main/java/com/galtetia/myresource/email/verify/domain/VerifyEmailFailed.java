package com.galtetia.myresource.email.verify.domain;

public final class VerifyEmailFailed extends EmailVerifyEffect {
    /**
     * Only instance; the private constructor keeps INSTANCE the sole one.
     */
    public static final VerifyEmailFailed INSTANCE = new VerifyEmailFailed();
    private VerifyEmailFailed() {
        super(null);
    }
}
