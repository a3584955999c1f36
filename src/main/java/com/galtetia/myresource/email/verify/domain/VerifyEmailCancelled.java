package com.galtetia.myresource.email.verify.domain;

public final class VerifyEmailCancelled extends EmailVerifyEffect {
    /**
     * Only instance; the private constructor keeps INSTANCE the sole one.
     */
    public static final VerifyEmailCancelled INSTANCE = new VerifyEmailCancelled();
    private VerifyEmailCancelled() {
        super(null);
    }
}
