/*
 * Builds ServiceLocationsStoreImpl from an account store plus an in-memory and a remote location
 * store, each drawn from its own provider. get() resolves the three providers in constructor order
 * and delegates to newInstance, which other code can also call directly with ready objects.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.domain.AccountStore;

import javax.inject.Provider;

public final class ServiceLocationsStoreImpl_Factory implements Provider {
  private final Provider accountStoreProvider;

  private final Provider inMemoryServiceLocationsStoreProvider;

  private final Provider remoteServiceLocationsStoreProvider;

  public ServiceLocationsStoreImpl_Factory(Provider accountStoreProvider,
      Provider inMemoryServiceLocationsStoreProvider,
      Provider remoteServiceLocationsStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.inMemoryServiceLocationsStoreProvider = inMemoryServiceLocationsStoreProvider;
    this.remoteServiceLocationsStoreProvider = remoteServiceLocationsStoreProvider;
  }

  public static ServiceLocationsStoreImpl_Factory create(Provider accountStoreProvider,
      Provider inMemoryServiceLocationsStoreProvider,
      Provider remoteServiceLocationsStoreProvider) {
    return new ServiceLocationsStoreImpl_Factory(
        accountStoreProvider,
        inMemoryServiceLocationsStoreProvider,
        remoteServiceLocationsStoreProvider);
  }

  public static ServiceLocationsStoreImpl newInstance(AccountStore accountStore,
      ServiceLocationsStoreImpl.InMemoryStore inMemoryStore,
      ServiceLocationsStoreImpl.RemoteStore remoteStore) {
    return new ServiceLocationsStoreImpl(accountStore, inMemoryStore, remoteStore);
  }

  /**
   * Nothing is cached here: each call constructs a new ServiceLocationsStoreImpl. The raw-typed
   * providers are cast to their expected types, so a mismatched binding shows up at this point as
   * a ClassCastException rather than when the factory is created.
   */
  @Override
  public ServiceLocationsStoreImpl get() {
    return newInstance(
        (AccountStore) accountStoreProvider.get(),
        (ServiceLocationsStoreImpl.InMemoryStore) inMemoryServiceLocationsStoreProvider.get(),
        (ServiceLocationsStoreImpl.RemoteStore) remoteServiceLocationsStoreProvider.get());
  }
}
