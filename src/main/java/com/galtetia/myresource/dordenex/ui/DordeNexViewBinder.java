/*
 * Static setters that write ButtonClicks and the main event subject directly into the fields of a
 * DordeNexViewImpl, with no null checks.
 */
package com.galtetia.myresource.dordenex.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

public abstract class DordeNexViewBinder  implements dagger.MembersInjector {

    public static void bindButtonClicks(DordeNexViewImpl injectTarget, ButtonClicks buttonClicks) {
        injectTarget.buttonClicks = buttonClicks;
    }

    public static void bindSubject(DordeNexViewImpl injectTarget, io.reactivex.subjects.Subject mainEventSubject) {
        injectTarget.mainEventSubject = mainEventSubject;
    }
}
