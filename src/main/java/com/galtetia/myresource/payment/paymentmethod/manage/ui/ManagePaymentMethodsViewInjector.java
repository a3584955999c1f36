/*
 * Contract that HiltManagePaymentMethodsView casts the generated component to, to inject a
 * ManagePaymentMethodsView's members.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.ui;

public interface ManagePaymentMethodsViewInjector {
    void injectView(ManagePaymentMethodsView managePaymentMethodsView);
}
