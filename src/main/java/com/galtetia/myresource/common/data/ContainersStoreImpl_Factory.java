/*
 * Assembles ContainersStoreImpl objects from an account store plus the class's nested
 * InMemoryStore and RemoteStore, each from a separate provider. The nested parts have their own
 * factories in this package: the in-memory one needs nothing, the remote one a token store and the
 * MR API client. get() resolves all three providers and passes them to newInstance.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.domain.AccountStore;

import javax.inject.Provider;

public final class ContainersStoreImpl_Factory implements Provider {
  private final Provider accountStoreProvider;

  private final Provider inMemoryContainersStoreProvider;

  private final Provider remoteContainersStoreProvider;

  public ContainersStoreImpl_Factory(Provider accountStoreProvider,
      Provider inMemoryContainersStoreProvider,
      Provider remoteContainersStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.inMemoryContainersStoreProvider = inMemoryContainersStoreProvider;
    this.remoteContainersStoreProvider = remoteContainersStoreProvider;
  }

  @Override
  public ContainersStoreImpl get() {
    // Whether repeated calls share one InMemoryStore is up to inMemoryContainersStoreProvider; the
    // in-memory factory by itself builds a new one on every get().
    return newInstance((AccountStore) accountStoreProvider.get(), (ContainersStoreImpl.InMemoryStore) inMemoryContainersStoreProvider.get(), (ContainersStoreImpl.RemoteStore) remoteContainersStoreProvider.get());
  }

  public static ContainersStoreImpl_Factory create(Provider accountStoreProvider,
      Provider inMemoryContainersStoreProvider,
      Provider remoteContainersStoreProvider) {
    return new ContainersStoreImpl_Factory(accountStoreProvider, inMemoryContainersStoreProvider, remoteContainersStoreProvider);
  }

  public static ContainersStoreImpl newInstance(AccountStore accountStore,
      ContainersStoreImpl.InMemoryStore inMemoryContainersStore,
      ContainersStoreImpl.RemoteStore remoteContainersStore) {
    return new ContainersStoreImpl(accountStore, inMemoryContainersStore, remoteContainersStore);
  }
}
