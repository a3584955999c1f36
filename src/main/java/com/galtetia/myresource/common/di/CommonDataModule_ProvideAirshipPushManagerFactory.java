/*
 * Returns the PushManager that CommonDataModule.INSTANCE provides, with no dependencies of its
 * own. The stateless factory is shared: create() always gives the single instance kept in
 * InstanceHolder.
 */
package com.galtetia.myresource.common.di;

import com.urbanairship.push.PushManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideAirshipPushManagerFactory implements Provider<PushManager> {
  @Override
  public PushManager get() {
    // Calls the module on each get(); whether that object is reused is up to the module.
    return provideAirshipPushManager();
  }

  public static CommonDataModule_ProvideAirshipPushManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushManager provideAirshipPushManager() {
    // NullPointerException is thrown if the module yields null.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideAirshipPushManager());
  }

  private static final class InstanceHolder {
    private static final CommonDataModule_ProvideAirshipPushManagerFactory INSTANCE = new CommonDataModule_ProvideAirshipPushManagerFactory();
  }
}
