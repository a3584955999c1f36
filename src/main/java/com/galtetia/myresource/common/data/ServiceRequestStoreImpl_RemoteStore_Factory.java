/*
 * Builds ServiceRequestStoreImpl.RemoteStore from a token store, an account store and an
 * MrApiClient, the same three dependencies the service-locations remote store takes. The providers
 * are captured unresolved; get() pulls them in parameter order and constructs through newInstance.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.AccountStore;
import com.galtetia.myresource.common.domain.TokensStore;

import javax.inject.Provider;

public final class ServiceRequestStoreImpl_RemoteStore_Factory implements Provider {
  private final Provider tokensStoreProvider;

  private final Provider accountStoreProvider;

  private final Provider mrApiClientProvider;

  public ServiceRequestStoreImpl_RemoteStore_Factory(Provider tokensStoreProvider,
      Provider accountStoreProvider, Provider mrApiClientProvider) {
    this.tokensStoreProvider = tokensStoreProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.mrApiClientProvider = mrApiClientProvider;
  }

  public static ServiceRequestStoreImpl_RemoteStore_Factory create(Provider tokensStoreProvider,
      Provider accountStoreProvider, Provider mrApiClientProvider) {
    return new ServiceRequestStoreImpl_RemoteStore_Factory(
        tokensStoreProvider,
        accountStoreProvider,
        mrApiClientProvider);
  }

  public static ServiceRequestStoreImpl.RemoteStore newInstance(TokensStore tokensStore,
      AccountStore accountStore, MrApiClient mrApiClient) {
    return new ServiceRequestStoreImpl.RemoteStore(tokensStore, accountStore, mrApiClient);
  }

  /**
   * Each call yields a separate RemoteStore. Because the fields are raw, a provider that returns
   * another type fails at the cast with ClassCastException.
   */
  @Override
  public ServiceRequestStoreImpl.RemoteStore get() {
    return newInstance(
        (TokensStore) tokensStoreProvider.get(),
        (AccountStore) accountStoreProvider.get(),
        (MrApiClient) mrApiClientProvider.get());
  }
}
