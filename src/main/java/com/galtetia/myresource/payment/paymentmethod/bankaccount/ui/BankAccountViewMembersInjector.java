/*
 * Static setters that write a ButtonClicks and an RxJava Subject straight into a BankAccountView's
 * fields; the subject is stored in mainEventSubject.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

import io.reactivex.subjects.Subject;

public abstract class BankAccountViewMembersInjector implements dagger.MembersInjector {
    public static void injectButtonClicks(BankAccountView instance, ButtonClicks buttonClicks) {
        instance.buttonClicks = buttonClicks;
    }

    public static void injectSubject(BankAccountView instance, Subject subject) {
        instance.mainEventSubject = subject;
    }
}
