// Injector interface the component implements for the contact-information fragment (the name app/di/FragmentComponent imports).
package com.galtetia.myresource.users.update.ui;

public interface UpdateContactFragmentInjector {
  /**
   * ComposeFragment.onAttach calls this once per fragment, after casting itself to
   * UpdateUserFragment.
   */
  void inject(UpdateUserFragment updateUserFragment);
}
