/*
 * Static setters that assign an event subject and a button-click source directly to a
 * BankAccountForm's fields. Both fields must be visible within this package.
 */
package com.galtetia.myresource.payment.paymentmethod.add.ui.widget;

import com.galtetia.myresource.common.ui.ButtonClicks;

import io.reactivex.subjects.Subject;

import dagger.MembersInjector;

public abstract class BankAccountFormMembersInjector implements MembersInjector {
    public static void injectSubject(BankAccountForm instance, Subject subject) {
        instance.mainEventSubject = subject;
    }

    public static void injectButtonClicks(BankAccountForm instance, ButtonClicks buttonClicks) {
        instance.buttonClicks = buttonClicks;
    }
}
