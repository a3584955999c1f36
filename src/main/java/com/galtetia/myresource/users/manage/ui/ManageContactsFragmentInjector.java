// Injector interface the component implements for the account-users fragment.
package com.galtetia.myresource.users.manage.ui;

/**
 * The component implements this. inject() in the base class casts to it.
 */
public interface ManageContactsFragmentInjector {
  /**
   * BaseFragment.inject() calls this once per fragment instance, after it casts the component to
   * this type.
   */
  void inject(ManageContactsFragment manageContactsFragment);
}
