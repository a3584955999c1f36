/*
 * Builds AppUrlsImpl objects from a configuration store, a token store, an account store and a
 * Dispatchers value, each fetched from its own provider when get() runs. create only records the
 * providers, and newInstance does the construction, so callers holding concrete objects can skip
 * the providers.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.domain.AccountStore;
import com.galtetia.myresource.common.domain.ConfigurationStore;
import com.galtetia.myresource.common.domain.TokensStore;

import javax.inject.Provider;

public final class AppUrlsImpl_Factory implements Provider {
  private final Provider configurationStoreProvider;

  private final Provider tokensStoreProvider;

  private final Provider accountStoreProvider;

  private final Provider dispatchersProvider;

  public AppUrlsImpl_Factory(Provider configurationStoreProvider,
      Provider tokensStoreProvider, Provider accountStoreProvider,
      Provider dispatchersProvider) {
    this.configurationStoreProvider = configurationStoreProvider;
    this.tokensStoreProvider = tokensStoreProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AppUrlsImpl get() {
    // Each call queries all four providers anew and casts the raw results; a provider returning
    // another type fails here with a ClassCastException rather than when the factory is wired.
    return newInstance((ConfigurationStore) configurationStoreProvider.get(), (TokensStore) tokensStoreProvider.get(), (AccountStore) accountStoreProvider.get(), (Dispatchers) dispatchersProvider.get());
  }

  public static AppUrlsImpl_Factory create(Provider configurationStoreProvider,
      Provider tokensStoreProvider, Provider accountStoreProvider,
      Provider dispatchersProvider) {
    return new AppUrlsImpl_Factory(configurationStoreProvider, tokensStoreProvider, accountStoreProvider, dispatchersProvider);
  }

  public static AppUrlsImpl newInstance(ConfigurationStore configurationStore,
      TokensStore tokensStore, AccountStore accountStore, Dispatchers dispatchers) {
    return new AppUrlsImpl(configurationStore, tokensStore, accountStore, dispatchers);
  }
}
