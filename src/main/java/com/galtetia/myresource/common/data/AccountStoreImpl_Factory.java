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

import pa.a_2;

/**
 * Builds an AccountStoreImpl from nine separately supplied dependencies. Each get() call creates a
 * new AccountStoreImpl and asks every supplier again, so this factory never reuses an instance.
 */
public final class AccountStoreImpl_Factory implements a_2 {
  private final a_2 tokensStoreProvider;

  private final a_2 userStoreProvider;

  private final a_2 cacheManagerProvider;

  private final a_2 mrApiClientProvider;

  private final a_2 auth0ApiClientProvider;

  private final a_2 accountEntityDaoProvider;

  private final a_2 accountDetailsEntityDaoProvider;

  private final a_2 accountAddressEntityDaoProvider;

  private final a_2 accountPermissionsEntityDaoProvider;

  /**
   * All nine parameters share one type, so passing them in the wrong order still compiles. The
   * mistake only shows up later as a ClassCastException in get().
   */
  public AccountStoreImpl_Factory(a_2 tokensStoreProvider,
      a_2 userStoreProvider, a_2 cacheManagerProvider,
      a_2 mrApiClientProvider, a_2 auth0ApiClientProvider,
      a_2 accountEntityDaoProvider,
      a_2 accountDetailsEntityDaoProvider,
      a_2 accountAddressEntityDaoProvider,
      a_2 accountPermissionsEntityDaoProvider) {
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
    // Java evaluates arguments left to right, so the tokens store is fetched first and the
    // permissions DAO last. A null from any supplier passes its cast and reaches the constructor
    // unchecked.
    return newInstance((TokensStore) tokensStoreProvider.get(), (UserStore) userStoreProvider.get(), (CacheManager) cacheManagerProvider.get(), (MrApiClient) mrApiClientProvider.get(), (Auth0ApiClient) auth0ApiClientProvider.get(), (AccountEntityDao) accountEntityDaoProvider.get(), (AccountDetailsEntityDao) accountDetailsEntityDaoProvider.get(), (AccountAddressEntityDao) accountAddressEntityDaoProvider.get(), (AccountPermissionsEntityDao) accountPermissionsEntityDaoProvider.get());
  }

  public static AccountStoreImpl_Factory create(a_2 tokensStoreProvider,
      a_2 userStoreProvider, a_2 cacheManagerProvider,
      a_2 mrApiClientProvider, a_2 auth0ApiClientProvider,
      a_2 accountEntityDaoProvider,
      a_2 accountDetailsEntityDaoProvider,
      a_2 accountAddressEntityDaoProvider,
      a_2 accountPermissionsEntityDaoProvider) {
    return new AccountStoreImpl_Factory(tokensStoreProvider, userStoreProvider, cacheManagerProvider, mrApiClientProvider, auth0ApiClientProvider, accountEntityDaoProvider, accountDetailsEntityDaoProvider, accountAddressEntityDaoProvider, accountPermissionsEntityDaoProvider);
  }

  /**
   * Takes already-built dependencies and skips the suppliers. The argument order here must match
   * the AccountStoreImpl constructor.
   */
  public static AccountStoreImpl newInstance(TokensStore tokensStore, UserStore userStore,
      CacheManager cacheManager, MrApiClient mrApiClient, Auth0ApiClient auth0ApiClient,
      AccountEntityDao accountEntityDao, AccountDetailsEntityDao accountDetailsEntityDao,
      AccountAddressEntityDao accountAddressEntityDao,
      AccountPermissionsEntityDao accountPermissionsEntityDao) {
    return new AccountStoreImpl(tokensStore, userStore, cacheManager, mrApiClient, auth0ApiClient, accountEntityDao, accountDetailsEntityDao, accountAddressEntityDao, accountPermissionsEntityDao);
  }
}
