/*
 * Callback that receives the identifier of a chosen site as a String.
 */
package com.galtetia.myresource.sites.ui;

public interface SiteSelectionListener {
    void onSiteSelected(String siteId);
}
