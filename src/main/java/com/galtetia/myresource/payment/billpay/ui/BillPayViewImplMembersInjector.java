package com.galtetia.myresource.payment.billpay.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

import io.reactivex.subjects.b_2;

import o9.a_2;

public abstract class BillPayViewImplMembersInjector implements a_2 {
    /**
     * Both setters write fields directly, so buttonClicks and subject on BillPayViewImpl must stay
     * non-private and package-visible.
     */
    public static void injectButtonClicks(BillPayViewImpl instance, ButtonClicks buttonClicks) {
        instance.buttonClicks = buttonClicks;
    }

    public static void injectSubject(BillPayViewImpl instance, b_2 subject) {
        instance.subject = subject;
    }
}
