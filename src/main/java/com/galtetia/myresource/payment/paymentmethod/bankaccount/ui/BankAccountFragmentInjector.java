/*
 * Contract that HiltBankAccountFragment casts the generated component to, so it can inject a
 * BankAccountFragment's members.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.ui;

public interface BankAccountFragmentInjector {
    void injectFragment(BankAccountFragment bankAccountFragment);
}
