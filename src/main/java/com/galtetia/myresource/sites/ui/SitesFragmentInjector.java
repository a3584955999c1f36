/*
 * Declares the inject method for a SitesFragment instance.
 */
package com.galtetia.myresource.sites.ui;

public interface SitesFragmentInjector {
  void inject(SitesFragment sitesFragment);
}
