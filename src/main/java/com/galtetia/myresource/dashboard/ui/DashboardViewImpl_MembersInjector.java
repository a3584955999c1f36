/*
 * Static setters that assign DashboardViewImpl fields directly: injectButtonClicks sets
 * buttonClicks and injectMainSubject sets mainEventSubject. Neither setter checks for null.
 */
package com.galtetia.myresource.dashboard.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

public abstract class DashboardViewImpl_MembersInjector implements MembersInjector<DashboardViewImpl> {
    public static void injectButtonClicks(DashboardViewImpl instance, ButtonClicks buttonClicks) {
        instance.buttonClicks = buttonClicks;
    }

    public static void injectMainSubject(DashboardViewImpl instance, Subject mainEventSubject) {
        instance.mainEventSubject = mainEventSubject;
    }
}
