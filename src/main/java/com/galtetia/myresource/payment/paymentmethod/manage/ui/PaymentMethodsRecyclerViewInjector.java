/*
 * Contract that HiltPaymentMethodsRecyclerView casts the generated component to, to inject a
 * PaymentMethodsRecyclerView's members.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.ui;

public interface PaymentMethodsRecyclerViewInjector {
    void injectRecyclerView(PaymentMethodsRecyclerView paymentMethodsRecyclerView);
}
