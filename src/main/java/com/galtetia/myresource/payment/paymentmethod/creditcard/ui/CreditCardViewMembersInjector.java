/*
 * Static setters that write a ButtonClicks and an RxJava Subject straight into a CreditCardView's
 * fields; the subject is stored in mainEventSubject.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

import io.reactivex.subjects.Subject;

public abstract class CreditCardViewMembersInjector implements dagger.MembersInjector {
    public static void injectButtonClicks(CreditCardView instance, ButtonClicks buttonClicks) {
        instance.buttonClicks = buttonClicks;
    }

    public static void injectSubject(CreditCardView instance, Subject subject) {
        instance.mainEventSubject = subject;
    }
}
