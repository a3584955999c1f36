package com.galtetia.myresource.payment.paymentmethod.add.ui.widget;

import com.galtetia.myresource.common.ui.ButtonClicks;

import io.reactivex.subjects.b_2;

import o9.a_2;

public abstract class CreditCardFormMembersInjector implements a_2 {
    /**
     * Writes fields directly, so subject and buttonClicks on CreditCardForm must stay
     * package-visible.
     */
    public static void injectSubject(CreditCardForm instance, b_2 subject) {
        instance.subject = subject;
    }

    public static void injectButtonClicks(CreditCardForm instance, ButtonClicks buttonClicks) {
        instance.buttonClicks = buttonClicks;
    }
}
