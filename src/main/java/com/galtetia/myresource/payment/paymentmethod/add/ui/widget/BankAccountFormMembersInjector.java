package com.galtetia.myresource.payment.paymentmethod.add.ui.widget;

import com.galtetia.myresource.common.ui.ButtonClicks;

import io.reactivex.subjects.b_2;

import o9.a_2;

public abstract class BankAccountFormMembersInjector implements a_2 {
    /**
     * Direct field writes, so subject and buttonClicks on BankAccountForm must stay non-private
     * and in this package.
     */
    public static void injectSubject(BankAccountForm instance, b_2 subject) {
        instance.subject = subject;
    }

    public static void injectButtonClicks(BankAccountForm instance, ButtonClicks buttonClicks) {
        instance.buttonClicks = buttonClicks;
    }
}
