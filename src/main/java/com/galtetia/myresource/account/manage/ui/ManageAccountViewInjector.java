/*
 * Static setters write a ButtonClicks and a raw RxJava Subject straight into fields of
 * ManageAccountViewImpl, so those fields must stay non-private. Each call overwrites the previous
 * value.
 */
package com.galtetia.myresource.account.manage.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

public abstract class ManageAccountViewInjector implements dagger.MembersInjector {
    public static void injectButtonClicks(ManageAccountViewImpl instance, ButtonClicks buttonClicks) {
        instance.buttonClicks = buttonClicks;
    }

    public static void injectSubject(ManageAccountViewImpl instance, io.reactivex.subjects.Subject mainEventSubject) {
        instance.mainEventSubject = mainEventSubject;
    }
}
