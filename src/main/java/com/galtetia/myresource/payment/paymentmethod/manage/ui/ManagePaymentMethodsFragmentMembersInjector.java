package com.galtetia.myresource.payment.paymentmethod.manage.ui;

import io.reactivex.subjects.b_2;

/**
 * Writes fields directly, so modelTransformer and eventSubject on ManagePaymentMethodsFragment
 * must stay visible within this package.
 */
public abstract class ManagePaymentMethodsFragmentMembersInjector implements o9.a_2 {
    public static void injectModelTransformer(ManagePaymentMethodsFragment instance, ManagePaymentMethodsModelTransformer modelTransformer) {
        instance.modelTransformer = modelTransformer;
    }

    public static void injectSubject(ManagePaymentMethodsFragment instance, b_2 subject) {
        instance.eventSubject = subject;
    }
}
