// Injector interface the component implements for the account-users view.
package com.galtetia.myresource.users.manage.ui;

public interface ManageContactsViewInjector {
  /**
   * BaseContactsView.inject() calls this while the view is being constructed.
   */
  void inject(ManageContactsViewImpl manageContactsViewImpl);
}
