/*
 * Wires PaymentMethodsStoreImpl to five collaborators: token, user and account stores plus a local
 * and a remote payment-methods store. Each comes from its own Provider. On every get the factory
 * resolves the five providers in a fixed order and hands the results to the constructor through
 * newInstance. Nothing is cached, so two get calls yield two separate PaymentMethodsStoreImpl
 * objects.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.domain.AccountStore;
import com.galtetia.myresource.common.domain.TokensStore;
import com.galtetia.myresource.common.domain.UserStore;

import javax.inject.Provider;

public final class PaymentMethodsStoreImpl_Factory implements Provider {

    private final Provider tokensStoreProvider;

    private final Provider userStoreProvider;

    private final Provider accountStoreProvider;

    private final Provider localPaymentMethodsStoreProvider;

    private final Provider remotePaymentMethodsStoreProvider;

    /**
     * Parameter order here must match create and the order in which get resolves the providers.
     * The providers all share the raw type, so a swap still compiles and fails only as a
     * ClassCastException at get.
     */
    public PaymentMethodsStoreImpl_Factory(Provider tokensStoreProvider, Provider userStoreProvider, Provider accountStoreProvider, Provider localPaymentMethodsStoreProvider, Provider remotePaymentMethodsStoreProvider) {
        this.tokensStoreProvider = tokensStoreProvider;
        this.userStoreProvider = userStoreProvider;
        this.accountStoreProvider = accountStoreProvider;
        this.localPaymentMethodsStoreProvider = localPaymentMethodsStoreProvider;
        this.remotePaymentMethodsStoreProvider = remotePaymentMethodsStoreProvider;
    }

    public static PaymentMethodsStoreImpl_Factory create(Provider tokensStoreProvider, Provider userStoreProvider, Provider accountStoreProvider, Provider localPaymentMethodsStoreProvider, Provider remotePaymentMethodsStoreProvider) {
        return new PaymentMethodsStoreImpl_Factory(tokensStoreProvider, userStoreProvider, accountStoreProvider, localPaymentMethodsStoreProvider, remotePaymentMethodsStoreProvider);
    }

    public static PaymentMethodsStoreImpl newInstance(TokensStore tokensStore, UserStore userStore, AccountStore accountStore, PaymentMethodsStoreImpl.LocalStore localStore, PaymentMethodsStoreImpl.RemoteStore remoteStore) {
        return new PaymentMethodsStoreImpl(tokensStore, userStore, accountStore, localStore, remoteStore);
    }

    @Override
    public PaymentMethodsStoreImpl get() {
        return newInstance((TokensStore) this.tokensStoreProvider.get(), (UserStore) this.userStoreProvider.get(), (AccountStore) this.accountStoreProvider.get(), (PaymentMethodsStoreImpl.LocalStore) this.localPaymentMethodsStoreProvider.get(), (PaymentMethodsStoreImpl.RemoteStore) this.remotePaymentMethodsStoreProvider.get());
    }
}
