package com.galtetia.myresource.common.data;

import android.content.Context;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import pa.a_2;

/**
 * Builds a ConfigurationStoreImpl from a Context, an OkHttpClient and a Moshi. Each get() creates
 * a new store from freshly fetched values.
 */
public final class ConfigurationStoreImpl_Factory implements a_2 {
  private final a_2 contextProvider;

  private final a_2 okHttpClientProvider;

  private final a_2 moshiProvider;

  public ConfigurationStoreImpl_Factory(a_2 contextProvider,
      a_2 okHttpClientProvider, a_2 moshiProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ConfigurationStoreImpl get() {
    // A wrong type from any supplier throws ClassCastException here. A null passes through.
    return newInstance((Context) contextProvider.get(), (OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get());
  }

  public static ConfigurationStoreImpl_Factory create(a_2 contextProvider,
      a_2 okHttpClientProvider, a_2 moshiProvider) {
    return new ConfigurationStoreImpl_Factory(contextProvider, okHttpClientProvider, moshiProvider);
  }

  public static ConfigurationStoreImpl newInstance(Context context, OkHttpClient okHttpClient,
      Moshi moshi) {
    return new ConfigurationStoreImpl(context, okHttpClient, moshi);
  }
}
