/*
 * Hands out PaymentRuleStoreImpl.InMemoryStore objects via a javax.inject Provider that takes no
 * inputs, with a single factory instance shared by all callers of create.
 */
package com.galtetia.myresource.common.data;

import javax.inject.Provider;

public final class PaymentRuleStoreImpl_InMemoryStore_Factory implements Provider {
    public static PaymentRuleStoreImpl_InMemoryStore_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PaymentRuleStoreImpl.InMemoryStore newInstance() {
        return new PaymentRuleStoreImpl.InMemoryStore();
    }

    @Override
    public PaymentRuleStoreImpl.InMemoryStore get() {
        return newInstance();
    }

    /**
     * Holder class defers creating INSTANCE until create first touches it.
     */
    private static final class InstanceHolder {

        private static final PaymentRuleStoreImpl_InMemoryStore_Factory INSTANCE = new PaymentRuleStoreImpl_InMemoryStore_Factory();
    }
}
