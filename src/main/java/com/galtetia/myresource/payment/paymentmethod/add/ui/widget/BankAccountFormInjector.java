/*
 * Cast target for the view component in BankAccountFormBase; injects one form.
 */
package com.galtetia.myresource.payment.paymentmethod.add.ui.widget;

public interface BankAccountFormInjector {
  void inject(BankAccountForm view);
}
