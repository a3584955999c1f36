/*
 * Static setters that each assign one SchedulePickupFragment field directly. injectController sets
 * confirmationSharer, injectMainSubject sets mainSubject and injectView sets navigator.
 */
package com.galtetia.myresource.container.schedulepickup.ui;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

public abstract class SchedulePickupFragment_MembersInjector implements MembersInjector<SchedulePickupFragment> {
    public static void injectController(SchedulePickupFragment instance, ConfirmationPdfSharer confirmationSharer) {
        instance.confirmationSharer = confirmationSharer;
    }

    public static void injectMainSubject(SchedulePickupFragment instance, Subject mainSubject) {
        instance.mainSubject = mainSubject;
    }

    public static void injectView(SchedulePickupFragment instance, SchedulePickupView navigator) {
        instance.navigator = navigator;
    }
}
