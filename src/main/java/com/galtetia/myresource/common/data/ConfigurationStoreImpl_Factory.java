/*
 * Builds ConfigurationStoreImpl objects from an Android Context, an OkHttp client and a Moshi
 * instance, each obtained from its own provider when get() runs. The constructor stores providers
 * only, and newInstance performs the actual construction.
 */
package com.galtetia.myresource.common.data;

import android.content.Context;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class ConfigurationStoreImpl_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider okHttpClientProvider;

  private final Provider moshiProvider;

  public ConfigurationStoreImpl_Factory(Provider contextProvider,
      Provider okHttpClientProvider, Provider moshiProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ConfigurationStoreImpl get() {
    // The three providers are queried in the order context, HTTP client, Moshi, and their raw
    // results are cast, so a provider of the wrong type fails at this point.
    return newInstance((Context) contextProvider.get(), (OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get());
  }

  public static ConfigurationStoreImpl_Factory create(Provider contextProvider,
      Provider okHttpClientProvider, Provider moshiProvider) {
    return new ConfigurationStoreImpl_Factory(contextProvider, okHttpClientProvider, moshiProvider);
  }

  public static ConfigurationStoreImpl newInstance(Context context, OkHttpClient okHttpClient,
      Moshi moshi) {
    return new ConfigurationStoreImpl(context, okHttpClient, moshi);
  }
}
