/*
 * Declares the injection of a LinkAccountNumberViewImpl, called from
 * HiltLinkAccountNumberViewBase.inject().
 */
package com.galtetia.myresource.account.link.number.ui;

public interface LinkAccountNumberViewComponent {
    void inject(LinkAccountNumberViewImpl view);
}
