/*
 * Static setters that store an event subject and a button-click source in a CreditCardForm's
 * fields, which must be reachable from this package.
 */
package com.galtetia.myresource.payment.paymentmethod.add.ui.widget;

import com.galtetia.myresource.common.ui.ButtonClicks;

import io.reactivex.subjects.Subject;

import dagger.MembersInjector;

public abstract class CreditCardFormMembersInjector implements MembersInjector {
    public static void injectSubject(CreditCardForm instance, Subject subject) {
        instance.mainEventSubject = subject;
    }

    public static void injectButtonClicks(CreditCardForm instance, ButtonClicks buttonClicks) {
        instance.buttonClicks = buttonClicks;
    }
}
