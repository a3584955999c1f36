package com.galtetia.myresource.account.manage.domain;

/**
 * Carries no state; the private constructor leaves INSTANCE as the only instance.
 */
public final class ManageAccountDeleted extends ManageAccountEffect {

    public static final ManageAccountDeleted INSTANCE = new ManageAccountDeleted();

    private ManageAccountDeleted() {
        super(null);
    }
}
