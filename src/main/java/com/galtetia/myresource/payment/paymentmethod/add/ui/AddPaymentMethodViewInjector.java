/*
 * Type that AddPaymentMethodViewBase casts the component to for injecting the view.
 */
package com.galtetia.myresource.payment.paymentmethod.add.ui;

public interface AddPaymentMethodViewInjector {
  void inject(AddPaymentMethodViewImpl view);
}
