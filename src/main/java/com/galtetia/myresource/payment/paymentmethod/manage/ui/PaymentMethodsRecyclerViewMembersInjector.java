/*
 * Single static setter that stores an RxJava Subject in a PaymentMethodsRecyclerView's
 * mainEventSubject field.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.ui;

import io.reactivex.subjects.Subject;

public abstract class PaymentMethodsRecyclerViewMembersInjector implements dagger.MembersInjector {
    public static void injectSubject(PaymentMethodsRecyclerView instance, Subject subject) {
        instance.mainEventSubject = subject;
    }
}
