/*
 * Builds NotificationsStoreImpl.RemoteStore from a TokensStore and an MrApiClient, each obtained
 * from its own Provider. The factory keeps only the two providers and looks the dependencies up
 * again each time get runs, so every call builds a new store with freshly fetched inputs.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.TokensStore;

import javax.inject.Provider;

public final class NotificationsStoreImpl_RemoteStore_Factory implements Provider {

    private final Provider tokensStoreProvider;

    private final Provider mrApiClientProvider;

    /**
     * Providers are stored without a check; a null one fails only later, when get calls it.
     */
    public NotificationsStoreImpl_RemoteStore_Factory(Provider tokensStoreProvider, Provider mrApiClientProvider) {
        this.tokensStoreProvider = tokensStoreProvider;
        this.mrApiClientProvider = mrApiClientProvider;
    }

    public static NotificationsStoreImpl_RemoteStore_Factory create(Provider tokensStoreProvider, Provider mrApiClientProvider) {
        return new NotificationsStoreImpl_RemoteStore_Factory(tokensStoreProvider, mrApiClientProvider);
    }

    public static NotificationsStoreImpl.RemoteStore newInstance(TokensStore tokensStore, MrApiClient mrApiClient) {
        return new NotificationsStoreImpl.RemoteStore(tokensStore, mrApiClient);
    }

    @Override
    public NotificationsStoreImpl.RemoteStore get() {
        return newInstance((TokensStore) this.tokensStoreProvider.get(), (MrApiClient) this.mrApiClientProvider.get());
    }
}
