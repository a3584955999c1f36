/*
 * Sets the view's buttonClicks field directly, so that field must stay non-private and visible
 * within this package.
 */
package com.galtetia.myresource.account.link.number.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

public abstract class LinkAccountNumberViewInjector implements dagger.MembersInjector {
    public static void injectButtonClicks(LinkAccountNumberViewImpl instance, ButtonClicks buttonClicks) {
        instance.buttonClicks = buttonClicks;
    }
}
