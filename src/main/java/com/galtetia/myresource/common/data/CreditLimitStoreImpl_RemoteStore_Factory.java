package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.TokensStore;

import pa.a_2;

/**
 * Builds a credit-limit RemoteStore from the tokens store and the API client. Both are fetched
 * again on every get().
 */
public final class CreditLimitStoreImpl_RemoteStore_Factory implements a_2 {
  private final a_2 tokensStoreProvider;

  private final a_2 mrApiClientProvider;

  public CreditLimitStoreImpl_RemoteStore_Factory(a_2 tokensStoreProvider,
      a_2 mrApiClientProvider) {
    this.tokensStoreProvider = tokensStoreProvider;
    this.mrApiClientProvider = mrApiClientProvider;
  }

  @Override
  public CreditLimitStoreImpl.RemoteStore get() {
    // The tokens store is fetched first. A wrong type throws ClassCastException, and a null passes
    // through.
    return newInstance((TokensStore) tokensStoreProvider.get(), (MrApiClient) mrApiClientProvider.get());
  }

  public static CreditLimitStoreImpl_RemoteStore_Factory create(
      a_2 tokensStoreProvider, a_2 mrApiClientProvider) {
    return new CreditLimitStoreImpl_RemoteStore_Factory(tokensStoreProvider, mrApiClientProvider);
  }

  public static CreditLimitStoreImpl.RemoteStore newInstance(TokensStore tokensStore,
      MrApiClient mrApiClient) {
    return new CreditLimitStoreImpl.RemoteStore(tokensStore, mrApiClient);
  }
}
