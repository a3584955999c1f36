/*
 * Implemented by the component that BaseAutoPayView casts to when injecting an AutoPayView.
 */
package com.galtetia.myresource.payment.autopay.ui;

public interface AutoPayViewInjector {

  void injectView(AutoPayView view);
}
