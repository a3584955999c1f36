/*
 * Contract that HiltCreditCardFragment casts the generated component to, so it can inject a
 * CreditCardFragment's members.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.ui;

public interface CreditCardFragmentInjector {
    void injectFragment(CreditCardFragment creditCardFragment);
}
