/*
 * Builds SitesStoreImpl.RemoteStore from a token store and an MrApiClient, each drawn from its own
 * provider only when get() runs.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.TokensStore;

import javax.inject.Provider;

public final class SitesStoreImpl_RemoteStore_Factory implements Provider {
  private final Provider tokensStoreProvider;

  private final Provider mrApiClientProvider;

  public SitesStoreImpl_RemoteStore_Factory(Provider tokensStoreProvider,
      Provider mrApiClientProvider) {
    this.tokensStoreProvider = tokensStoreProvider;
    this.mrApiClientProvider = mrApiClientProvider;
  }

  public static SitesStoreImpl_RemoteStore_Factory create(Provider tokensStoreProvider,
      Provider mrApiClientProvider) {
    return new SitesStoreImpl_RemoteStore_Factory(tokensStoreProvider, mrApiClientProvider);
  }

  public static SitesStoreImpl.RemoteStore newInstance(TokensStore tokensStore,
      MrApiClient mrApiClient) {
    return new SitesStoreImpl.RemoteStore(tokensStore, mrApiClient);
  }

  /**
   * Resolves the token store before the API client, matching the constructor's order. Each call
   * yields a new RemoteStore, and a wrongly typed provider fails at its cast.
   */
  @Override
  public SitesStoreImpl.RemoteStore get() {
    return newInstance(
        (TokensStore) tokensStoreProvider.get(), (MrApiClient) mrApiClientProvider.get());
  }
}
