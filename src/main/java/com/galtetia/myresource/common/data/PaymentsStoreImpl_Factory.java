/*
 * Creates PaymentsStoreImpl from an AccountStore plus an in-memory and a remote payments store,
 * each supplied by a Provider that the factory holds. get resolves the three in argument order and
 * forwards them to newInstance, so a new PaymentsStoreImpl is built on each call.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.domain.AccountStore;

import javax.inject.Provider;

public final class PaymentsStoreImpl_Factory implements Provider {

    private final Provider accountStoreProvider;

    private final Provider inMemoryPaymentsStoreProvider;

    private final Provider remotePaymentsStoreProvider;

    /**
     * Providers are only stored, not called, so building the factory triggers no dependency
     * creation; null providers are not rejected here and fail at get.
     */
    public PaymentsStoreImpl_Factory(Provider accountStoreProvider, Provider inMemoryPaymentsStoreProvider, Provider remotePaymentsStoreProvider) {
        this.accountStoreProvider = accountStoreProvider;
        this.inMemoryPaymentsStoreProvider = inMemoryPaymentsStoreProvider;
        this.remotePaymentsStoreProvider = remotePaymentsStoreProvider;
    }

    public static PaymentsStoreImpl_Factory create(Provider accountStoreProvider, Provider inMemoryPaymentsStoreProvider, Provider remotePaymentsStoreProvider) {
        return new PaymentsStoreImpl_Factory(accountStoreProvider, inMemoryPaymentsStoreProvider, remotePaymentsStoreProvider);
    }

    public static PaymentsStoreImpl newInstance(AccountStore accountStore, PaymentsStoreImpl.InMemoryStore inMemoryStore, PaymentsStoreImpl.RemoteStore remoteStore) {
        return new PaymentsStoreImpl(accountStore, inMemoryStore, remoteStore);
    }

    @Override
    public PaymentsStoreImpl get() {
        return newInstance((AccountStore) this.accountStoreProvider.get(), (PaymentsStoreImpl.InMemoryStore) this.inMemoryPaymentsStoreProvider.get(), (PaymentsStoreImpl.RemoteStore) this.remotePaymentsStoreProvider.get());
    }
}
