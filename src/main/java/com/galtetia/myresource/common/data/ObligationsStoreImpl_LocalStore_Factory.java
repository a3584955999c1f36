/*
 * Creates ObligationsStoreImpl.LocalStore from a CacheManager and an ObligationEntityDao. create
 * and the constructor only record the two providers. The objects themselves are fetched once per
 * get call and handed to newInstance in that order.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.db.ObligationEntityDao;
import com.galtetia.myresource.common.domain.CacheManager;

import javax.inject.Provider;

public final class ObligationsStoreImpl_LocalStore_Factory implements Provider {

    private final Provider cacheManagerProvider;

    private final Provider obligationEntityDaoProvider;

    public ObligationsStoreImpl_LocalStore_Factory(Provider cacheManagerProvider, Provider obligationEntityDaoProvider) {
        this.cacheManagerProvider = cacheManagerProvider;
        this.obligationEntityDaoProvider = obligationEntityDaoProvider;
    }

    public static ObligationsStoreImpl_LocalStore_Factory create(Provider cacheManagerProvider, Provider obligationEntityDaoProvider) {
        return new ObligationsStoreImpl_LocalStore_Factory(cacheManagerProvider, obligationEntityDaoProvider);
    }

    public static ObligationsStoreImpl.LocalStore newInstance(CacheManager cacheManager, ObligationEntityDao obligationEntityDao) {
        return new ObligationsStoreImpl.LocalStore(cacheManager, obligationEntityDao);
    }

    @Override
    public ObligationsStoreImpl.LocalStore get() {
        // Each call asks both providers again, so whether the cache manager and DAO are shared
        // between stores depends on what those providers return.
        return newInstance((CacheManager) this.cacheManagerProvider.get(), (ObligationEntityDao) this.obligationEntityDaoProvider.get());
    }
}
