/*
 * Produces PaymentMethodsStoreImpl.LocalStore from a CacheManager and a PaymentMethodEntityDao,
 * fetched through two Providers each time get is called.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.db.PaymentMethodEntityDao;
import com.galtetia.myresource.common.domain.CacheManager;

import javax.inject.Provider;

public final class PaymentMethodsStoreImpl_LocalStore_Factory implements Provider {

    private final Provider cacheManagerProvider;

    private final Provider paymentMethodEntityDaoProvider;

    public PaymentMethodsStoreImpl_LocalStore_Factory(Provider cacheManagerProvider, Provider paymentMethodEntityDaoProvider) {
        this.cacheManagerProvider = cacheManagerProvider;
        this.paymentMethodEntityDaoProvider = paymentMethodEntityDaoProvider;
    }

    public static PaymentMethodsStoreImpl_LocalStore_Factory create(Provider cacheManagerProvider, Provider paymentMethodEntityDaoProvider) {
        return new PaymentMethodsStoreImpl_LocalStore_Factory(cacheManagerProvider, paymentMethodEntityDaoProvider);
    }

    /**
     * Direct construction path that takes the resolved objects; get funnels into it, so both
     * routes build the store the same way.
     */
    public static PaymentMethodsStoreImpl.LocalStore newInstance(CacheManager cacheManager, PaymentMethodEntityDao paymentMethodEntityDao) {
        return new PaymentMethodsStoreImpl.LocalStore(cacheManager, paymentMethodEntityDao);
    }

    @Override
    public PaymentMethodsStoreImpl.LocalStore get() {
        // Casts the raw provider results; the cache manager is resolved before the DAO because
        // Java evaluates arguments left to right.
        return newInstance((CacheManager) this.cacheManagerProvider.get(), (PaymentMethodEntityDao) this.paymentMethodEntityDaoProvider.get());
    }
}
