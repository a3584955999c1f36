/*
 * Static setter that stores the given event subject in a BillPayFragment's eventSubject field,
 * which must be visible within this package.
 */
package com.galtetia.myresource.payment.billpay.ui;

import io.reactivex.subjects.Subject;

import dagger.MembersInjector;

public abstract class BillPayFragmentMembersInjector implements MembersInjector {
    public static void injectSubject(BillPayFragment instance, Subject subject) {
        instance.eventSubject = subject;
    }
}
