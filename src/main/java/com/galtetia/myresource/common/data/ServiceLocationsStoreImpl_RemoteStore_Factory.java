/*
 * Builds ServiceLocationsStoreImpl.RemoteStore, the type ServiceLocationsStoreImpl_Factory expects
 * from its remote provider, from a token store, an account store and an MrApiClient. The three
 * providers stay unresolved until get(), which pulls each in parameter order and passes the
 * results to newInstance.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.AccountStore;
import com.galtetia.myresource.common.domain.TokensStore;

import javax.inject.Provider;

public final class ServiceLocationsStoreImpl_RemoteStore_Factory implements Provider {
  private final Provider tokensStoreProvider;

  private final Provider accountStoreProvider;

  private final Provider mrApiClientProvider;

  public ServiceLocationsStoreImpl_RemoteStore_Factory(Provider tokensStoreProvider,
      Provider accountStoreProvider, Provider mrApiClientProvider) {
    this.tokensStoreProvider = tokensStoreProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.mrApiClientProvider = mrApiClientProvider;
  }

  public static ServiceLocationsStoreImpl_RemoteStore_Factory create(Provider tokensStoreProvider,
      Provider accountStoreProvider, Provider mrApiClientProvider) {
    return new ServiceLocationsStoreImpl_RemoteStore_Factory(
        tokensStoreProvider,
        accountStoreProvider,
        mrApiClientProvider);
  }

  public static ServiceLocationsStoreImpl.RemoteStore newInstance(TokensStore tokensStore,
      AccountStore accountStore, MrApiClient mrApiClient) {
    return new ServiceLocationsStoreImpl.RemoteStore(tokensStore, accountStore, mrApiClient);
  }

  /**
   * Creates a new RemoteStore on every call. The raw providers are cast here, so a wrongly bound
   * provider fails with ClassCastException.
   */
  @Override
  public ServiceLocationsStoreImpl.RemoteStore get() {
    return newInstance(
        (TokensStore) tokensStoreProvider.get(),
        (AccountStore) accountStoreProvider.get(),
        (MrApiClient) mrApiClientProvider.get());
  }
}
