/*
 * Contract that HiltManagePaymentMethodsFragment casts the generated component to, to inject a
 * ManagePaymentMethodsFragment's members.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.ui;

public interface ManagePaymentMethodsFragmentInjector {
    void injectFragment(ManagePaymentMethodsFragment managePaymentMethodsFragment);
}
