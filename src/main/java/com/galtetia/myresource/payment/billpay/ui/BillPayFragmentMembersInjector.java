package com.galtetia.myresource.payment.billpay.ui;

import io.reactivex.subjects.b_2;

import o9.a_2;

public abstract class BillPayFragmentMembersInjector implements a_2 {
    /**
     * Assigns the field directly, so subject on BillPayFragment must stay non-private and in this
     * package.
     */
    public static void injectSubject(BillPayFragment instance, b_2 subject) {
        instance.subject = subject;
    }
}
