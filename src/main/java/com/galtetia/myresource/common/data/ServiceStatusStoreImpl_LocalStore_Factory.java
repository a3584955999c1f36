/*
 * Builds ServiceStatusStoreImpl.LocalStore, the type ServiceStatusStoreImpl_Factory expects from
 * its local provider. Its inputs are a CacheManager and two DAOs, one for service-status entities
 * and one for stop entities. The three providers are held unresolved; get() asks each in turn and
 * passes the results to newInstance.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.db.ServiceStatusEntityDao;
import com.galtetia.myresource.common.data.db.StopEntityDao;
import com.galtetia.myresource.common.domain.CacheManager;

import javax.inject.Provider;

public final class ServiceStatusStoreImpl_LocalStore_Factory implements Provider {
  private final Provider cacheManagerProvider;

  private final Provider serviceStatusEntityDaoProvider;

  private final Provider stopEntityDaoProvider;

  public ServiceStatusStoreImpl_LocalStore_Factory(Provider cacheManagerProvider,
      Provider serviceStatusEntityDaoProvider, Provider stopEntityDaoProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.serviceStatusEntityDaoProvider = serviceStatusEntityDaoProvider;
    this.stopEntityDaoProvider = stopEntityDaoProvider;
  }

  public static ServiceStatusStoreImpl_LocalStore_Factory create(Provider cacheManagerProvider,
      Provider serviceStatusEntityDaoProvider, Provider stopEntityDaoProvider) {
    return new ServiceStatusStoreImpl_LocalStore_Factory(
        cacheManagerProvider,
        serviceStatusEntityDaoProvider,
        stopEntityDaoProvider);
  }

  /**
   * Argument order matters: the cache manager comes first, then the service-status DAO, then the
   * stop DAO, matching LocalStore's constructor.
   */
  public static ServiceStatusStoreImpl.LocalStore newInstance(CacheManager cacheManager,
      ServiceStatusEntityDao serviceStatusEntityDao, StopEntityDao stopEntityDao) {
    return new ServiceStatusStoreImpl.LocalStore(
        cacheManager, serviceStatusEntityDao, stopEntityDao);
  }

  /**
   * The raw providers are cast here, so a mismatched binding throws ClassCastException; each call
   * builds a new LocalStore.
   */
  @Override
  public ServiceStatusStoreImpl.LocalStore get() {
    return newInstance(
        (CacheManager) cacheManagerProvider.get(),
        (ServiceStatusEntityDao) serviceStatusEntityDaoProvider.get(),
        (StopEntityDao) stopEntityDaoProvider.get());
  }
}
