/*
 * Static setters that write a button-click source and an event subject directly into a
 * BillPayViewImpl. They need those fields to be visible within this package.
 */
package com.galtetia.myresource.payment.billpay.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

import io.reactivex.subjects.Subject;

import dagger.MembersInjector;

public abstract class BillPayViewImplMembersInjector implements MembersInjector {
    public static void injectButtonClicks(BillPayViewImpl instance, ButtonClicks buttonClicks) {
        instance.buttonClicks = buttonClicks;
    }

    public static void injectSubject(BillPayViewImpl instance, Subject subject) {
        instance.mainEventSubject = subject;
    }
}
