/*
 * Static setter that places a ConfigurationStore into an AppUpdateFragment's field.
 */
package com.galtetia.myresource.update.ui;

import com.galtetia.myresource.common.domain.ConfigurationStore;

import dagger.MembersInjector;

public abstract class AppUpdateFragmentModule implements MembersInjector {
  public static void injectConfigurationStore(AppUpdateFragment instance,
      ConfigurationStore configurationStore) {
    instance.configurationStore = configurationStore;
  }
}
