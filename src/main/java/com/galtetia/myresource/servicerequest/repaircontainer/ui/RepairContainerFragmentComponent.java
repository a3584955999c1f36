package com.galtetia.myresource.servicerequest.repaircontainer.ui;

/**
 * Called once per fragment, guarded by the base class's injected flag.
 */
public interface RepairContainerFragmentComponent {
  /**
   * Injects the fields of the given Fragment.
   */
  void injectFragment(RepairContainerFragment fragment);
}
