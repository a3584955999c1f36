package com.galtetia.myresource.email.change.domain;

public final class EmailChangeSucceeded extends EmailChangeEffect {
    /**
     * Only instance; the private constructor keeps INSTANCE the sole one.
     */
    public static final EmailChangeSucceeded INSTANCE = new EmailChangeSucceeded();
    private EmailChangeSucceeded() {
        super(null);
    }
}
