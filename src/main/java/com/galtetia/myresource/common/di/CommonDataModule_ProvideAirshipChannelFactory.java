/*
 * Supplies an AirshipChannel with no inputs, taking it straight from CommonDataModule.INSTANCE.
 * Since the factory holds no state, create() hands out one shared instance held in a lazy holder
 * class.
 */
package com.galtetia.myresource.common.di;

import com.urbanairship.channel.AirshipChannel;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideAirshipChannelFactory implements Provider<AirshipChannel> {
  @Override
  public AirshipChannel get() {
    return provideAirshipChannel();
  }

  public static CommonDataModule_ProvideAirshipChannelFactory create() {
    // Every call returns the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static AirshipChannel provideAirshipChannel() {
    // A null channel from the module makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideAirshipChannel());
  }

  /**
   * Initialized only when create() first reads INSTANCE, and the JVM runs that initialization once
   * even if threads race.
   */
  private static final class InstanceHolder {
    private static final CommonDataModule_ProvideAirshipChannelFactory INSTANCE = new CommonDataModule_ProvideAirshipChannelFactory();
  }
}
