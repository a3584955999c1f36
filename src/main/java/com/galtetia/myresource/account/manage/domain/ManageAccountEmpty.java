package com.galtetia.myresource.account.manage.domain;

/**
 * Carries no state; the private constructor leaves INSTANCE as the only instance.
 */
public final class ManageAccountEmpty extends ManageAccountEffect {

    public static final ManageAccountEmpty INSTANCE = new ManageAccountEmpty();

    private ManageAccountEmpty() {
        super(null);
    }
}
