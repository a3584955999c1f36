/*
 * Builds AccountStoreImpl objects from nine dependencies: a token store, a user store, a cache
 * manager, two API clients and four account DAOs. Each dependency comes from its own
 * javax.inject.Provider. create only wires providers into a new factory, and no dependency is
 * obtained until get() runs. get() then pulls one value from every provider and passes them to
 * newInstance, which can also be called directly with ready-made objects.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.api.auth0.Auth0ApiClient;
import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.data.db.AccountAddressEntityDao;
import com.galtetia.myresource.common.data.db.AccountDetailsEntityDao;
import com.galtetia.myresource.common.data.db.AccountEntityDao;
import com.galtetia.myresource.common.data.db.AccountPermissionsEntityDao;
import com.galtetia.myresource.common.domain.CacheManager;
import com.galtetia.myresource.common.domain.TokensStore;
import com.galtetia.myresource.common.domain.UserStore;

import javax.inject.Provider;

public final class AccountStoreImpl_Factory implements Provider {
  /**
   * Providers are held as raw Provider types, so nothing checks at wiring time that a provider
   * yields the type its name suggests; a mismatch only surfaces as a ClassCastException inside
   * get().
   */
  private final Provider tokensStoreProvider;

  private final Provider userStoreProvider;

  private final Provider cacheManagerProvider;

  private final Provider mrApiClientProvider;

  private final Provider auth0ApiClientProvider;

  private final Provider accountEntityDaoProvider;

  private final Provider accountDetailsEntityDaoProvider;

  private final Provider accountAddressEntityDaoProvider;

  private final Provider accountPermissionsEntityDaoProvider;

  /**
   * Only stores the providers without calling them, so the factory can be built before any
   * dependency exists; a null provider is accepted here and only fails with a NullPointerException
   * once get() calls it.
   */
  public AccountStoreImpl_Factory(Provider tokensStoreProvider,
      Provider userStoreProvider, Provider cacheManagerProvider,
      Provider mrApiClientProvider, Provider auth0ApiClientProvider,
      Provider accountEntityDaoProvider,
      Provider accountDetailsEntityDaoProvider,
      Provider accountAddressEntityDaoProvider,
      Provider accountPermissionsEntityDaoProvider) {
    this.tokensStoreProvider = tokensStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.mrApiClientProvider = mrApiClientProvider;
    this.auth0ApiClientProvider = auth0ApiClientProvider;
    this.accountEntityDaoProvider = accountEntityDaoProvider;
    this.accountDetailsEntityDaoProvider = accountDetailsEntityDaoProvider;
    this.accountAddressEntityDaoProvider = accountAddressEntityDaoProvider;
    this.accountPermissionsEntityDaoProvider = accountPermissionsEntityDaoProvider;
  }

  @Override
  public AccountStoreImpl get() {
    // Every call asks all nine providers again, left to right in parameter order, and constructs a
    // fresh AccountStoreImpl; whether two results share a DAO or client depends entirely on those
    // providers.
    return newInstance((TokensStore) tokensStoreProvider.get(), (UserStore) userStoreProvider.get(), (CacheManager) cacheManagerProvider.get(), (MrApiClient) mrApiClientProvider.get(), (Auth0ApiClient) auth0ApiClientProvider.get(), (AccountEntityDao) accountEntityDaoProvider.get(), (AccountDetailsEntityDao) accountDetailsEntityDaoProvider.get(), (AccountAddressEntityDao) accountAddressEntityDaoProvider.get(), (AccountPermissionsEntityDao) accountPermissionsEntityDaoProvider.get());
  }

  /**
   * Each call returns a new factory rather than a shared one, unlike the dependency-free
   * factories.
   */
  public static AccountStoreImpl_Factory create(Provider tokensStoreProvider,
      Provider userStoreProvider, Provider cacheManagerProvider,
      Provider mrApiClientProvider, Provider auth0ApiClientProvider,
      Provider accountEntityDaoProvider,
      Provider accountDetailsEntityDaoProvider,
      Provider accountAddressEntityDaoProvider,
      Provider accountPermissionsEntityDaoProvider) {
    return new AccountStoreImpl_Factory(tokensStoreProvider, userStoreProvider, cacheManagerProvider, mrApiClientProvider, auth0ApiClientProvider, accountEntityDaoProvider, accountDetailsEntityDaoProvider, accountAddressEntityDaoProvider, accountPermissionsEntityDaoProvider);
  }

  /**
   * Performs the actual construction for get() as well, so the parameter order here decides which
   * value lands in each constructor slot.
   */
  public static AccountStoreImpl newInstance(TokensStore tokensStore, UserStore userStore,
      CacheManager cacheManager, MrApiClient mrApiClient, Auth0ApiClient auth0ApiClient,
      AccountEntityDao accountEntityDao, AccountDetailsEntityDao accountDetailsEntityDao,
      AccountAddressEntityDao accountAddressEntityDao,
      AccountPermissionsEntityDao accountPermissionsEntityDao) {
    return new AccountStoreImpl(tokensStore, userStore, cacheManager, mrApiClient, auth0ApiClient, accountEntityDao, accountDetailsEntityDao, accountAddressEntityDao, accountPermissionsEntityDao);
  }
}
