/*
 * Sets the view's buttonClicks field directly, so that field must stay non-private and visible
 * within this package.
 */
package com.galtetia.myresource.account.link.sites.ui;

import com.galtetia.myresource.common.ui.ButtonClicks;

public abstract class LinkAccountSitesViewInjector implements dagger.MembersInjector {
    public static void injectButtonClicks(LinkAccountSitesViewImpl instance, ButtonClicks buttonClicks) {
        instance.buttonClicks = buttonClicks;
    }
}
