package com.galtetia.myresource.sites.ui;

import provider.Provider;

import provision.ProvisionChecks;

public abstract class SitesViewModelNameProvider implements Provider {
  /**
   * Checks the constant name is non-null before handing it out.
   */
  public static String viewModelName() {
    return ProvisionChecks.checkNotNull(SitesViewModelNameHolder.viewModelClassName());
  }
}
