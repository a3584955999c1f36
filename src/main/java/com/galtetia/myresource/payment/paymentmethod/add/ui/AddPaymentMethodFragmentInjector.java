/*
 * The component returned by generatedComponent is cast to this type to inject the fragment.
 */
package com.galtetia.myresource.payment.paymentmethod.add.ui;

public interface AddPaymentMethodFragmentInjector {
  void inject(AddPaymentMethodFragment fragment);
}
