package com.galtetia.myresource.payment.paymentmethod.manage.ui;

import io.reactivex.subjects.b_2;

/**
 * mainEventSubject on PaymentMethodsRecyclerView must stay package-visible for this direct
 * assignment.
 */
public abstract class PaymentMethodsRecyclerViewMembersInjector implements o9.a_2 {
    public static void injectSubject(PaymentMethodsRecyclerView instance, b_2 subject) {
        instance.mainEventSubject = subject;
    }
}
