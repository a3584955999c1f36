package com.galtetia.myresource.account.manage.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

/**
 * Both setters write fields directly, so buttonClicks and mainEventSubject must stay non-private
 * within this package.
 */
public abstract class ManageAccountViewInjector implements o9.a_2 {
    public static void injectButtonClicks(ManageAccountViewImpl instance, ButtonClicks buttonClicks) {
        instance.buttonClicks = buttonClicks;
    }

    public static void injectSubject(ManageAccountViewImpl instance, io.reactivex.subjects.b_2 mainEventSubject) {
        instance.mainEventSubject = mainEventSubject;
    }
}
