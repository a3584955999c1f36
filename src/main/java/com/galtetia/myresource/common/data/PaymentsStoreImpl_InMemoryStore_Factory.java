/*
 * Supplies PaymentsStoreImpl.InMemoryStore objects via a javax.inject Provider with no inputs;
 * create returns one shared factory instance.
 */
package com.galtetia.myresource.common.data;

import javax.inject.Provider;

public final class PaymentsStoreImpl_InMemoryStore_Factory implements Provider {
    public static PaymentsStoreImpl_InMemoryStore_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PaymentsStoreImpl.InMemoryStore newInstance() {
        return new PaymentsStoreImpl.InMemoryStore();
    }

    @Override
    public PaymentsStoreImpl.InMemoryStore get() {
        // Builds a new store on each call instead of reusing one.
        return newInstance();
    }

    private static final class InstanceHolder {

        private static final PaymentsStoreImpl_InMemoryStore_Factory INSTANCE = new PaymentsStoreImpl_InMemoryStore_Factory();
    }
}
