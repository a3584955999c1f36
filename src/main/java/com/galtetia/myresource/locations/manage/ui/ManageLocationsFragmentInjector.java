// Injector interface the component implements for the service-locations fragment.
package com.galtetia.myresource.locations.manage.ui;

/**
 * BaseScreenFragment.inject casts the generated component to this type before calling inject.
 */
public interface ManageLocationsFragmentInjector {
  void inject(ManageLocationsFragment manageLocationsFragment);
}
