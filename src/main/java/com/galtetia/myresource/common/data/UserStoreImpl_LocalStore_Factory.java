/*
 * Builds UserStoreImpl.LocalStore from a token store, a CacheManager and two DAOs, one for user
 * entities and one for account entities. The providers are held unresolved; get() asks each in
 * parameter order and passes the results to newInstance, which callers can also use directly with
 * ready objects.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.db.AccountEntityDao;
import com.galtetia.myresource.common.data.db.UserEntityDao;
import com.galtetia.myresource.common.domain.CacheManager;
import com.galtetia.myresource.common.domain.TokensStore;

import javax.inject.Provider;

public final class UserStoreImpl_LocalStore_Factory implements Provider {
  private final Provider tokensStoreProvider;

  private final Provider cacheManagerProvider;

  private final Provider userEntityDaoProvider;

  private final Provider accountEntityDaoProvider;

  public UserStoreImpl_LocalStore_Factory(Provider tokensStoreProvider,
      Provider cacheManagerProvider, Provider userEntityDaoProvider,
      Provider accountEntityDaoProvider) {
    this.tokensStoreProvider = tokensStoreProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.userEntityDaoProvider = userEntityDaoProvider;
    this.accountEntityDaoProvider = accountEntityDaoProvider;
  }

  public static UserStoreImpl_LocalStore_Factory create(Provider tokensStoreProvider,
      Provider cacheManagerProvider, Provider userEntityDaoProvider,
      Provider accountEntityDaoProvider) {
    return new UserStoreImpl_LocalStore_Factory(
        tokensStoreProvider,
        cacheManagerProvider,
        userEntityDaoProvider,
        accountEntityDaoProvider);
  }

  /**
   * Parameter order is token store, cache manager, user DAO, account DAO. The two DAO parameters
   * have distinct types, so swapping them here fails at compile time; swapped provider fields
   * would instead fail at runtime in get()'s casts.
   */
  public static UserStoreImpl.LocalStore newInstance(TokensStore tokensStore,
      CacheManager cacheManager, UserEntityDao userEntityDao, AccountEntityDao accountEntityDao) {
    return new UserStoreImpl.LocalStore(
        tokensStore, cacheManager, userEntityDao, accountEntityDao);
  }

  /**
   * Builds a new LocalStore on each call, resolving the four providers in constructor order.
   */
  @Override
  public UserStoreImpl.LocalStore get() {
    return newInstance(
        (TokensStore) tokensStoreProvider.get(),
        (CacheManager) cacheManagerProvider.get(),
        (UserEntityDao) userEntityDaoProvider.get(),
        (AccountEntityDao) accountEntityDaoProvider.get());
  }
}
