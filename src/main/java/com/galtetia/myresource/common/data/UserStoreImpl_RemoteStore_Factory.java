/*
 * Builds UserStoreImpl.RemoteStore from a token store and an MrApiClient, the same pair
 * SitesStoreImpl.RemoteStore takes, each drawn from its own provider only when get() runs.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.TokensStore;

import javax.inject.Provider;

public final class UserStoreImpl_RemoteStore_Factory implements Provider {
  private final Provider tokensStoreProvider;

  private final Provider mrApiClientProvider;

  public UserStoreImpl_RemoteStore_Factory(Provider tokensStoreProvider,
      Provider mrApiClientProvider) {
    this.tokensStoreProvider = tokensStoreProvider;
    this.mrApiClientProvider = mrApiClientProvider;
  }

  public static UserStoreImpl_RemoteStore_Factory create(Provider tokensStoreProvider,
      Provider mrApiClientProvider) {
    return new UserStoreImpl_RemoteStore_Factory(tokensStoreProvider, mrApiClientProvider);
  }

  public static UserStoreImpl.RemoteStore newInstance(TokensStore tokensStore,
      MrApiClient mrApiClient) {
    return new UserStoreImpl.RemoteStore(tokensStore, mrApiClient);
  }

  /**
   * Resolves the token store before the API client and creates a new RemoteStore per call; a
   * mis-typed provider throws ClassCastException at the cast.
   */
  @Override
  public UserStoreImpl.RemoteStore get() {
    return newInstance(
        (TokensStore) tokensStoreProvider.get(), (MrApiClient) mrApiClientProvider.get());
  }
}
