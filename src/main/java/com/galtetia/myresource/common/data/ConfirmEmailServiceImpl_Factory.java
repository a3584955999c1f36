/*
 * Creates ConfirmEmailServiceImpl objects whose only dependency is an OkHttpClient, fetched from
 * the stored provider each time get() is called.
 */
package com.galtetia.myresource.common.data;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class ConfirmEmailServiceImpl_Factory implements Provider {
  private final Provider okHttpClientProvider;

  public ConfirmEmailServiceImpl_Factory(Provider okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ConfirmEmailServiceImpl get() {
    return newInstance((OkHttpClient) okHttpClientProvider.get());
  }

  /**
   * Each call returns a separate factory wrapping the given provider; there is no shared instance
   * as with the dependency-free factories.
   */
  public static ConfirmEmailServiceImpl_Factory create(
      Provider okHttpClientProvider) {
    return new ConfirmEmailServiceImpl_Factory(okHttpClientProvider);
  }

  public static ConfirmEmailServiceImpl newInstance(OkHttpClient okHttpClient) {
    return new ConfirmEmailServiceImpl(okHttpClient);
  }
}
