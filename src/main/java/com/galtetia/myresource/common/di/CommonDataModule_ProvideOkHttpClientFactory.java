/*
 * Returns the OkHttpClient from CommonDataModule.INSTANCE, which takes no arguments here. The
 * factory has no state, so create() always returns one shared instance from the holder class.
 */
package com.galtetia.myresource.common.di;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Nothing is cached; each call goes back to the module.
    return provideOkHttpClient();
  }

  public static CommonDataModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    // A null client from the module triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideOkHttpClient());
  }

  private static final class InstanceHolder {
    private static final CommonDataModule_ProvideOkHttpClientFactory INSTANCE = new CommonDataModule_ProvideOkHttpClientFactory();
  }
}
