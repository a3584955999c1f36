package com.galtetia.myresource.common.data;

import okhttp3.OkHttpClient;

import pa.a_2;

/**
 * Each get() fetches the OkHttpClient again and builds a new ConfirmEmailServiceImpl.
 */
public final class ConfirmEmailServiceImpl_Factory implements a_2 {
  private final a_2 okHttpClientProvider;

  public ConfirmEmailServiceImpl_Factory(a_2 okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ConfirmEmailServiceImpl get() {
    // A null client passes the cast and reaches the constructor unchecked.
    return newInstance((OkHttpClient) okHttpClientProvider.get());
  }

  public static ConfirmEmailServiceImpl_Factory create(
      a_2 okHttpClientProvider) {
    return new ConfirmEmailServiceImpl_Factory(okHttpClientProvider);
  }

  public static ConfirmEmailServiceImpl newInstance(OkHttpClient okHttpClient) {
    return new ConfirmEmailServiceImpl(okHttpClient);
  }
}
