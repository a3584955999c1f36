/*
 * Returns the SitesViewModel class name from the holder, passed through Dagger's null check.
 */
package com.galtetia.myresource.sites.ui;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class SitesViewModelNameProvider implements Provider {
  public static String viewModelName() {
    return Preconditions.checkNotNull(SitesViewModelNameHolder.viewModelClassName());
  }
}
