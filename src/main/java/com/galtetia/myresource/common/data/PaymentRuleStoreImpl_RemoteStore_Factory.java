/*
 * Constructs PaymentRuleStoreImpl.RemoteStore from a TokensStore, an MrApiClient and an
 * ApigeeApiClient. The three providers are recorded at construction and resolved only inside get,
 * once per call. This lets the factory be created before those dependencies are built.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.data.api.apigee.ApigeeApiClient;
import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.domain.TokensStore;

import javax.inject.Provider;

public final class PaymentRuleStoreImpl_RemoteStore_Factory implements Provider {

    private final Provider tokensStoreProvider;

    private final Provider mrApiClientProvider;

    private final Provider apigeeApiClientProvider;

    public PaymentRuleStoreImpl_RemoteStore_Factory(Provider tokensStoreProvider, Provider mrApiClientProvider, Provider apigeeApiClientProvider) {
        this.tokensStoreProvider = tokensStoreProvider;
        this.mrApiClientProvider = mrApiClientProvider;
        this.apigeeApiClientProvider = apigeeApiClientProvider;
    }

    public static PaymentRuleStoreImpl_RemoteStore_Factory create(Provider tokensStoreProvider, Provider mrApiClientProvider, Provider apigeeApiClientProvider) {
        return new PaymentRuleStoreImpl_RemoteStore_Factory(tokensStoreProvider, mrApiClientProvider, apigeeApiClientProvider);
    }

    /**
     * Takes the already resolved objects; get is the only place in this class that reads the
     * providers.
     */
    public static PaymentRuleStoreImpl.RemoteStore newInstance(TokensStore tokensStore, MrApiClient mrApiClient, ApigeeApiClient apigeeApiClient) {
        return new PaymentRuleStoreImpl.RemoteStore(tokensStore, mrApiClient, apigeeApiClient);
    }

    @Override
    public PaymentRuleStoreImpl.RemoteStore get() {
        // Resolution order is tokens store, MrApiClient, ApigeeApiClient; a failure in an earlier
        // provider stops the later ones from being asked.
        return newInstance((TokensStore) this.tokensStoreProvider.get(), (MrApiClient) this.mrApiClientProvider.get(), (ApigeeApiClient) this.apigeeApiClientProvider.get());
    }
}
