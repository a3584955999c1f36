/*
 * Builds PaymentMethodsStoreImpl.RemoteStore on top of four dependencies: a TokensStore and three
 * API clients, MrApiClient, ApigeeApiClient and Auth0ApiClient. The factory keeps one Provider per
 * dependency. On each get call it resolves all four, left to right, before constructing a new
 * RemoteStore, and no instance is kept between calls.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.api.apigee.ApigeeApiClient;
import com.galtetia.myresource.common.data.api.auth0.Auth0ApiClient;
import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.TokensStore;

import javax.inject.Provider;

public final class PaymentMethodsStoreImpl_RemoteStore_Factory implements Provider {

    private final Provider tokensStoreProvider;

    private final Provider mrApiClientProvider;

    private final Provider apigeeApiClientProvider;

    private final Provider auth0ApiClientProvider;

    /**
     * All four parameters are raw Provider, so the compiler cannot catch two of them being
     * swapped; the mismatch would show as a ClassCastException inside get.
     */
    public PaymentMethodsStoreImpl_RemoteStore_Factory(Provider tokensStoreProvider, Provider mrApiClientProvider, Provider apigeeApiClientProvider, Provider auth0ApiClientProvider) {
        this.tokensStoreProvider = tokensStoreProvider;
        this.mrApiClientProvider = mrApiClientProvider;
        this.apigeeApiClientProvider = apigeeApiClientProvider;
        this.auth0ApiClientProvider = auth0ApiClientProvider;
    }

    public static PaymentMethodsStoreImpl_RemoteStore_Factory create(Provider tokensStoreProvider, Provider mrApiClientProvider, Provider apigeeApiClientProvider, Provider auth0ApiClientProvider) {
        return new PaymentMethodsStoreImpl_RemoteStore_Factory(tokensStoreProvider, mrApiClientProvider, apigeeApiClientProvider, auth0ApiClientProvider);
    }

    public static PaymentMethodsStoreImpl.RemoteStore newInstance(TokensStore tokensStore, MrApiClient mrApiClient, ApigeeApiClient apigeeApiClient, Auth0ApiClient auth0ApiClient) {
        return new PaymentMethodsStoreImpl.RemoteStore(tokensStore, mrApiClient, apigeeApiClient, auth0ApiClient);
    }

    @Override
    public PaymentMethodsStoreImpl.RemoteStore get() {
        // If any provider throws, the exception propagates and no RemoteStore is built.
        return newInstance((TokensStore) this.tokensStoreProvider.get(), (MrApiClient) this.mrApiClientProvider.get(), (ApigeeApiClient) this.apigeeApiClientProvider.get(), (Auth0ApiClient) this.auth0ApiClientProvider.get());
    }
}
