/*
 * Supplies NotificationsStoreImpl.InMemoryStore objects through a javax.inject Provider that needs
 * no inputs, so one shared factory instance from create serves every caller.
 */
package com.galtetia.myresource.common.data;

import javax.inject.Provider;

public final class NotificationsStoreImpl_InMemoryStore_Factory implements Provider {
    public static NotificationsStoreImpl_InMemoryStore_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NotificationsStoreImpl.InMemoryStore newInstance() {
        return new NotificationsStoreImpl.InMemoryStore();
    }

    @Override
    public NotificationsStoreImpl.InMemoryStore get() {
        // Builds a new store on every call; nothing is cached here, so sharing one store is up to
        // whoever holds the result.
        return newInstance();
    }

    /**
     * Holder class defers building INSTANCE until create first touches it.
     */
    private static final class InstanceHolder {

        private static final NotificationsStoreImpl_InMemoryStore_Factory INSTANCE = new NotificationsStoreImpl_InMemoryStore_Factory();
    }
}
