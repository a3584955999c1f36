package com.galtetia.myresource.account.manage.domain;

/**
 * Carries no state; the private constructor leaves INSTANCE as the only instance.
 */
public final class ManageAccountSaved extends ManageAccountEffect {

    public static final ManageAccountSaved INSTANCE = new ManageAccountSaved();

    private ManageAccountSaved() {
        super(null);
    }
}
