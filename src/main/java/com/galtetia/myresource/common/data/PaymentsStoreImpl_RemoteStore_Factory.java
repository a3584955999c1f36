/*
 * Builds PaymentsStoreImpl.RemoteStore from a TokensStore and an MrApiClient, obtained through two
 * Providers. Each get call resolves both and constructs a separate RemoteStore. newInstance lets
 * callers that already hold the objects bypass the providers.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.TokensStore;

import javax.inject.Provider;

public final class PaymentsStoreImpl_RemoteStore_Factory implements Provider {

    private final Provider tokensStoreProvider;

    private final Provider mrApiClientProvider;

    public PaymentsStoreImpl_RemoteStore_Factory(Provider tokensStoreProvider, Provider mrApiClientProvider) {
        this.tokensStoreProvider = tokensStoreProvider;
        this.mrApiClientProvider = mrApiClientProvider;
    }

    public static PaymentsStoreImpl_RemoteStore_Factory create(Provider tokensStoreProvider, Provider mrApiClientProvider) {
        return new PaymentsStoreImpl_RemoteStore_Factory(tokensStoreProvider, mrApiClientProvider);
    }

    public static PaymentsStoreImpl.RemoteStore newInstance(TokensStore tokensStore, MrApiClient mrApiClient) {
        return new PaymentsStoreImpl.RemoteStore(tokensStore, mrApiClient);
    }

    @Override
    public PaymentsStoreImpl.RemoteStore get() {
        // Casts the raw results; a provider bound to the wrong type throws ClassCastException
        // here.
        return newInstance((TokensStore) this.tokensStoreProvider.get(), (MrApiClient) this.mrApiClientProvider.get());
    }
}
