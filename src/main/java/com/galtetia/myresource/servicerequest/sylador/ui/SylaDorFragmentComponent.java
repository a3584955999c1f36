package com.galtetia.myresource.servicerequest.sylador.ui;

/**
 * Called once per fragment, guarded by the base class's injected flag.
 */
public interface SylaDorFragmentComponent {
  /**
   * Injects the fields of the given Fragment.
   */
  void injectFragment(SylaDorFragment fragment);
}
