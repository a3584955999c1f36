/*
 * Builds an OkHttp Cache from a Context taken from the injected provider by calling
 * CommonDataModule's provider method. How the Context is used, for example to choose a cache
 * directory, is decided in the module.
 */
package com.galtetia.myresource.common.di;

import android.content.Context;

import okhttp3.Cache;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideOkHttpCacheFactory implements Provider<Cache> {
  private final Provider<Context> contextProvider;

  public CommonDataModule_ProvideOkHttpCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // The Context is resolved and the module method run again on each call.
    return provideOkHttpCache(contextProvider.get());
  }

  public static CommonDataModule_ProvideOkHttpCacheFactory create(
      Provider<Context> contextProvider) {
    return new CommonDataModule_ProvideOkHttpCacheFactory(contextProvider);
  }

  public static Cache provideOkHttpCache(Context context) {
    // NullPointerException results if the module returns null.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideOkHttpCache(context));
  }
}
