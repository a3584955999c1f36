/*
 * Creates CacheManagerImpl objects backed by a CacheEntityDao from a single provider, with get()
 * fetching the DAO anew on each call and newInstance doing the construction.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.db.CacheEntityDao;

import javax.inject.Provider;

public final class CacheManagerImpl_Factory implements Provider {
  private final Provider cacheEntityDaoProvider;

  /**
   * A null provider is accepted here and only fails once get() calls it.
   */
  public CacheManagerImpl_Factory(Provider cacheEntityDaoProvider) {
    this.cacheEntityDaoProvider = cacheEntityDaoProvider;
  }

  @Override
  public CacheManagerImpl get() {
    return newInstance((CacheEntityDao) cacheEntityDaoProvider.get());
  }

  public static CacheManagerImpl_Factory create(Provider cacheEntityDaoProvider) {
    return new CacheManagerImpl_Factory(cacheEntityDaoProvider);
  }

  public static CacheManagerImpl newInstance(CacheEntityDao cacheEntityDao) {
    return new CacheManagerImpl(cacheEntityDao);
  }
}
