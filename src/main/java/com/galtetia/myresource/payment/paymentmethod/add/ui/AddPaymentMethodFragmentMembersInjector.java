/*
 * Static setter that places an event subject in an AddPaymentMethodFragment's eventSubject field;
 * that field must be reachable from this package.
 */
package com.galtetia.myresource.payment.paymentmethod.add.ui;

import io.reactivex.subjects.Subject;

import dagger.MembersInjector;

public abstract class AddPaymentMethodFragmentMembersInjector implements MembersInjector {
    public static void injectSubject(AddPaymentMethodFragment instance, Subject subject) {
        instance.eventSubject = subject;
    }
}
