/*
 * Contract that HiltBankAccountView casts the generated component to, so it can inject a
 * BankAccountView's members.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.ui;

public interface BankAccountViewInjector {
    void injectView(BankAccountView bankAccountView);
}
