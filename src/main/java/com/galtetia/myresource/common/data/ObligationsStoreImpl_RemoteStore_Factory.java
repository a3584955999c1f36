/*
 * Builds ObligationsStoreImpl.RemoteStore from a TokensStore and an MrApiClient. The factory holds
 * two providers and resolves them on each get call, so every call produces a separate RemoteStore.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.TokensStore;

import javax.inject.Provider;

public final class ObligationsStoreImpl_RemoteStore_Factory implements Provider {

    private final Provider tokensStoreProvider;

    private final Provider mrApiClientProvider;

    /**
     * No null check; a missing provider surfaces only at get.
     */
    public ObligationsStoreImpl_RemoteStore_Factory(Provider tokensStoreProvider, Provider mrApiClientProvider) {
        this.tokensStoreProvider = tokensStoreProvider;
        this.mrApiClientProvider = mrApiClientProvider;
    }

    public static ObligationsStoreImpl_RemoteStore_Factory create(Provider tokensStoreProvider, Provider mrApiClientProvider) {
        return new ObligationsStoreImpl_RemoteStore_Factory(tokensStoreProvider, mrApiClientProvider);
    }

    /**
     * Static path for callers that already have both dependencies and want to skip the providers.
     */
    public static ObligationsStoreImpl.RemoteStore newInstance(TokensStore tokensStore, MrApiClient mrApiClient) {
        return new ObligationsStoreImpl.RemoteStore(tokensStore, mrApiClient);
    }

    @Override
    public ObligationsStoreImpl.RemoteStore get() {
        return newInstance((TokensStore) this.tokensStoreProvider.get(), (MrApiClient) this.mrApiClientProvider.get());
    }
}
