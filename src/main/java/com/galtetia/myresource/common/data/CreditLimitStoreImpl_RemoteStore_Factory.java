/*
 * Creates CreditLimitStoreImpl.RemoteStore objects from a token store and the MR API client. Both
 * providers are stored at construction and only called inside get(), which passes their values to
 * newInstance.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.TokensStore;

import javax.inject.Provider;

public final class CreditLimitStoreImpl_RemoteStore_Factory implements Provider {
  private final Provider tokensStoreProvider;

  private final Provider mrApiClientProvider;

  public CreditLimitStoreImpl_RemoteStore_Factory(Provider tokensStoreProvider,
      Provider mrApiClientProvider) {
    this.tokensStoreProvider = tokensStoreProvider;
    this.mrApiClientProvider = mrApiClientProvider;
  }

  @Override
  public CreditLimitStoreImpl.RemoteStore get() {
    // Each call resolves both providers again, token store first and then the API client, and
    // casts the raw results to their expected types.
    return newInstance((TokensStore) tokensStoreProvider.get(), (MrApiClient) mrApiClientProvider.get());
  }

  public static CreditLimitStoreImpl_RemoteStore_Factory create(
      Provider tokensStoreProvider, Provider mrApiClientProvider) {
    return new CreditLimitStoreImpl_RemoteStore_Factory(tokensStoreProvider, mrApiClientProvider);
  }

  public static CreditLimitStoreImpl.RemoteStore newInstance(TokensStore tokensStore,
      MrApiClient mrApiClient) {
    return new CreditLimitStoreImpl.RemoteStore(tokensStore, mrApiClient);
  }
}
