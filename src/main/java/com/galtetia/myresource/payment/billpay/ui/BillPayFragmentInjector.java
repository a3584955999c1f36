/*
 * Type that injectOnce in BillPayFragmentBase casts the component to; it injects one fragment.
 */
package com.galtetia.myresource.payment.billpay.ui;

public interface BillPayFragmentInjector {
  void inject(BillPayFragment fragment);
}
