package com.galtetia.myresource.payment.paymentmethod.add.ui;

import io.reactivex.subjects.b_2;

import o9.a_2;

public abstract class AddPaymentMethodFragmentMembersInjector implements a_2 {
    /**
     * Writes the field directly, so subject on AddPaymentMethodFragment must stay non-private and
     * in this package.
     */
    public static void injectSubject(AddPaymentMethodFragment instance, b_2 subject) {
        instance.subject = subject;
    }
}
