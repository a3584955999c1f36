/*
 * Returns the Moshi instance from CommonDataModule.INSTANCE with no inputs. create() always gives
 * the single stateless factory kept in InstanceHolder.
 */
package com.galtetia.myresource.common.di;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideMoshiFactory implements Provider<Moshi> {
  @Override
  public Moshi get() {
    // Calls the module on every get(), so this factory caches nothing.
    return provideMoshi();
  }

  public static CommonDataModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    // checkNotNullFromProvides throws NullPointerException on a null Moshi.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideMoshi());
  }

  private static final class InstanceHolder {
    private static final CommonDataModule_ProvideMoshiFactory INSTANCE = new CommonDataModule_ProvideMoshiFactory();
  }
}
