package com.galtetia.myresource.email.change.domain;

public final class EmailChangeSubmitting extends EmailChangeEffect {
    /**
     * Only instance; the private constructor keeps INSTANCE the sole one.
     */
    public static final EmailChangeSubmitting INSTANCE = new EmailChangeSubmitting();
    private EmailChangeSubmitting() {
        super(null);
    }
}
