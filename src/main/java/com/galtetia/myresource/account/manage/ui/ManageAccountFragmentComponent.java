package com.galtetia.myresource.account.manage.ui;

/** Injects the dependencies of a {@link ManageAccountFragment}. */
public interface ManageAccountFragmentComponent {
    /**
     * HiltManageAccountFragmentBase.inject casts the result of b() to this type.
     */
    void inject(ManageAccountFragment fragment);
}
