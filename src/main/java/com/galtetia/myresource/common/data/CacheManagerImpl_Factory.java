package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.db.CacheEntityDao;

import pa.a_2;

/**
 * Wraps a single DAO supplier. Each get() fetches the DAO again and creates a new
 * CacheManagerImpl.
 */
public final class CacheManagerImpl_Factory implements a_2 {
  private final a_2 cacheEntityDaoProvider;

  public CacheManagerImpl_Factory(a_2 cacheEntityDaoProvider) {
    this.cacheEntityDaoProvider = cacheEntityDaoProvider;
  }

  @Override
  public CacheManagerImpl get() {
    // A null DAO passes the cast and goes into the constructor.
    return newInstance((CacheEntityDao) cacheEntityDaoProvider.get());
  }

  public static CacheManagerImpl_Factory create(a_2 cacheEntityDaoProvider) {
    return new CacheManagerImpl_Factory(cacheEntityDaoProvider);
  }

  public static CacheManagerImpl newInstance(CacheEntityDao cacheEntityDao) {
    return new CacheManagerImpl(cacheEntityDao);
  }
}
