package com.galtetia.myresource.servicerequest.sylador.ui;

/**
 * Interface the view's base class casts its component to before injecting.
 */
public interface SylaDorViewComponent {
  /**
   * Injects dependencies into the fields of an instance of the {@link
   * SylaDorView} class.
   * @param sylaDorView the {@link SylaDorView} instance
   */
  void injectView(SylaDorView sylaDorView);
}
