package com.galtetia.myresource.email.change.domain;

public final class EmailChangeIdle extends EmailChangeEffect  {
    /**
     * Only instance; the private constructor keeps INSTANCE the sole one.
     */
    public static final EmailChangeIdle INSTANCE = new EmailChangeIdle();

    private EmailChangeIdle() {
        super(null);
    }
}
