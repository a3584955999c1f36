package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.TokensStore;

import pa.a_2;

/**
 * Builds a containers RemoteStore from the tokens store and the API client. Both are fetched again
 * on every get().
 */
public final class ContainersStoreImpl_RemoteStore_Factory implements a_2 {
  private final a_2 tokensStoreProvider;

  private final a_2 mrApiClientProvider;

  public ContainersStoreImpl_RemoteStore_Factory(a_2 tokensStoreProvider,
      a_2 mrApiClientProvider) {
    this.tokensStoreProvider = tokensStoreProvider;
    this.mrApiClientProvider = mrApiClientProvider;
  }

  @Override
  public ContainersStoreImpl.RemoteStore get() {
    // The tokens store is fetched before the client. A wrong type throws ClassCastException, and a
    // null passes through.
    return newInstance((TokensStore) tokensStoreProvider.get(), (MrApiClient) mrApiClientProvider.get());
  }

  public static ContainersStoreImpl_RemoteStore_Factory create(
      a_2 tokensStoreProvider, a_2 mrApiClientProvider) {
    return new ContainersStoreImpl_RemoteStore_Factory(tokensStoreProvider, mrApiClientProvider);
  }

  public static ContainersStoreImpl.RemoteStore newInstance(TokensStore tokensStore,
      MrApiClient mrApiClient) {
    return new ContainersStoreImpl.RemoteStore(tokensStore, mrApiClient);
  }
}
