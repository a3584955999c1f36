package com.galtetia.myresource.email.verify.domain;

public final class VerifyEmailInvalidCode extends EmailVerifyEffect {
    /**
     * Only instance; the private constructor keeps INSTANCE the sole one.
     */
    public static final VerifyEmailInvalidCode INSTANCE = new VerifyEmailInvalidCode();
    private VerifyEmailInvalidCode() {
        super(null);
    }
}
