/*
 * Declares the injection of a LinkAccountSitesViewImpl, called from
 * HiltLinkAccountSitesViewBase.inject().
 */
package com.galtetia.myresource.account.link.sites.ui;

public interface LinkAccountSitesViewComponent {
    void inject(LinkAccountSitesViewImpl view);
}
