/*
 * Type the view component is cast to in BillPayViewBase, injecting a BillPayViewImpl.
 */
package com.galtetia.myresource.payment.billpay.ui;

public interface BillPayViewInjector {
  void inject(BillPayViewImpl view);
}
