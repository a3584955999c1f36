/*
 * Builds SitesStoreImpl from an account store plus an in-memory and a remote sites store, the same
 * shape as the locations factory. get() resolves the three providers in constructor order and
 * hands the results to newInstance, which callers may also use directly with ready objects.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.domain.AccountStore;

import javax.inject.Provider;

public final class SitesStoreImpl_Factory implements Provider {
  private final Provider accountStoreProvider;

  private final Provider inMemorySitesStoreProvider;

  private final Provider remoteSitesStoreProvider;

  public SitesStoreImpl_Factory(Provider accountStoreProvider,
      Provider inMemorySitesStoreProvider, Provider remoteSitesStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.inMemorySitesStoreProvider = inMemorySitesStoreProvider;
    this.remoteSitesStoreProvider = remoteSitesStoreProvider;
  }

  public static SitesStoreImpl_Factory create(Provider accountStoreProvider,
      Provider inMemorySitesStoreProvider, Provider remoteSitesStoreProvider) {
    return new SitesStoreImpl_Factory(
        accountStoreProvider, inMemorySitesStoreProvider, remoteSitesStoreProvider);
  }

  public static SitesStoreImpl newInstance(AccountStore accountStore,
      SitesStoreImpl.InMemoryStore inMemoryStore, SitesStoreImpl.RemoteStore remoteStore) {
    return new SitesStoreImpl(accountStore, inMemoryStore, remoteStore);
  }

  /**
   * Builds a new SitesStoreImpl per call. The casts from raw Provider throw ClassCastException if
   * a binding yields the wrong type.
   */
  @Override
  public SitesStoreImpl get() {
    return newInstance(
        (AccountStore) accountStoreProvider.get(),
        (SitesStoreImpl.InMemoryStore) inMemorySitesStoreProvider.get(),
        (SitesStoreImpl.RemoteStore) remoteSitesStoreProvider.get());
  }
}
