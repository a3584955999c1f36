/*
 * Static setters that write a model transformer and an RxJava Subject straight into a
 * ManagePaymentMethodsFragment; the subject is stored in eventSubject.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.ui;

import io.reactivex.subjects.Subject;

public abstract class ManagePaymentMethodsFragmentMembersInjector implements dagger.MembersInjector {
    public static void injectModelTransformer(ManagePaymentMethodsFragment instance, ManagePaymentMethodsModelTransformer modelTransformer) {
        instance.modelTransformer = modelTransformer;
    }

    public static void injectSubject(ManagePaymentMethodsFragment instance, Subject subject) {
        instance.eventSubject = subject;
    }
}
