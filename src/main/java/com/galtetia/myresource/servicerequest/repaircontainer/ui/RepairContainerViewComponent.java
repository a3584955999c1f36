package com.galtetia.myresource.servicerequest.repaircontainer.ui;

/**
 * Interface the view's base class casts its component to before injecting.
 */
public interface RepairContainerViewComponent {
  /**
   * Injects dependencies into the fields of an instance of the {@link
   * RepairContainerView} class.
   * @param repairContainerView the {@link RepairContainerView} instance
   */
  void injectView(RepairContainerView repairContainerView);
}
