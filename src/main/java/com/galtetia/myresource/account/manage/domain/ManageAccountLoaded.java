package com.galtetia.myresource.account.manage.domain;

/**
 * Carries no state; the private constructor leaves INSTANCE as the only instance.
 */
public final class ManageAccountLoaded extends ManageAccountEffect {

    public static final ManageAccountLoaded INSTANCE = new ManageAccountLoaded();

    private ManageAccountLoaded() {
        super(null);
    }
}
