/*
 * Type the component is cast to in CreditCardFormBase for injecting the form.
 */
package com.galtetia.myresource.payment.paymentmethod.add.ui.widget;

public interface CreditCardFormInjector {
  void inject(CreditCardForm view);
}
