package com.galtetia.myresource.services.ui;

/**
 * Called once per fragment, guarded by the base class's injected flag.
 */
public interface ServicesFragmentComponent {
  /**
   * Injects the fields of the given Fragment.
   */
  void injectFragment(ServicesFragment fragment);
}
