package com.galtetia.myresource.account.manage.domain;

/**
 * Carries no state; the private constructor leaves INSTANCE as the only instance.
 */
public final class ManageAccountError extends ManageAccountEffect {

    public static final ManageAccountError INSTANCE = new ManageAccountError();

    private ManageAccountError() {
        super(null);
    }
}
