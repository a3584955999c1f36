package com.galtetia.myresource.email.change.domain;

public final class EmailChangeFailed extends EmailChangeEffect {
    /**
     * Only instance; the private constructor keeps INSTANCE the sole one.
     */
    public static final EmailChangeFailed INSTANCE = new EmailChangeFailed();

    private EmailChangeFailed() {
        super(null);
    }
}
