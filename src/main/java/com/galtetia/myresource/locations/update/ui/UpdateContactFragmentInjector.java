// Injector interface the component implements for the service-location contact fragment.
package com.galtetia.myresource.locations.update.ui;

/**
 * UpdateBaseFragment.inject casts the generated component to this interface before injecting the
 * fragment.
 */
public interface UpdateContactFragmentInjector {
  void inject(UpdateContactFragment updateContactFragment);
}
