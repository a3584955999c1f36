/*
 * Declares the injection of a ManageAccountViewImpl, called from
 * HiltManageAccountViewBase.inject().
 */
package com.galtetia.myresource.account.manage.ui;

public interface ManageAccountViewComponent {
    void inject(ManageAccountViewImpl view);
}
