/*
 * Contract that HiltCreditCardView casts the generated component to, so it can inject a
 * CreditCardView's members.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.ui;

public interface CreditCardViewInjector {
    void injectView(CreditCardView creditCardView);
}
