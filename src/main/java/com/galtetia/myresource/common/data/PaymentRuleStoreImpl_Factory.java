/*
 * Assembles PaymentRuleStoreImpl from an AccountStore, a PaymentMethodsStore and a pair of
 * payment-rule stores, one in memory and one remote. The payment-methods dependency is typed by
 * its interface, so any implementation that Provider yields is accepted. get resolves the four
 * providers in order and passes them to newInstance, building a new PaymentRuleStoreImpl each
 * time.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.domain.AccountStore;
import com.galtetia.myresource.common.domain.PaymentMethodsStore;

import javax.inject.Provider;

public final class PaymentRuleStoreImpl_Factory implements Provider {

    private final Provider accountStoreProvider;

    private final Provider paymentMethodsStoreProvider;

    private final Provider inMemoryPaymentRuleStoreProvider;

    private final Provider remotePaymentRuleStoreProvider;

    public PaymentRuleStoreImpl_Factory(Provider accountStoreProvider, Provider paymentMethodsStoreProvider, Provider inMemoryPaymentRuleStoreProvider, Provider remotePaymentRuleStoreProvider) {
        this.accountStoreProvider = accountStoreProvider;
        this.paymentMethodsStoreProvider = paymentMethodsStoreProvider;
        this.inMemoryPaymentRuleStoreProvider = inMemoryPaymentRuleStoreProvider;
        this.remotePaymentRuleStoreProvider = remotePaymentRuleStoreProvider;
    }

    public static PaymentRuleStoreImpl_Factory create(Provider accountStoreProvider, Provider paymentMethodsStoreProvider, Provider inMemoryPaymentRuleStoreProvider, Provider remotePaymentRuleStoreProvider) {
        return new PaymentRuleStoreImpl_Factory(accountStoreProvider, paymentMethodsStoreProvider, inMemoryPaymentRuleStoreProvider, remotePaymentRuleStoreProvider);
    }

    public static PaymentRuleStoreImpl newInstance(AccountStore accountStore, PaymentMethodsStore paymentMethodsStore, PaymentRuleStoreImpl.InMemoryStore inMemoryStore, PaymentRuleStoreImpl.RemoteStore remoteStore) {
        return new PaymentRuleStoreImpl(accountStore, paymentMethodsStore, inMemoryStore, remoteStore);
    }

    @Override
    public PaymentRuleStoreImpl get() {
        // The in-memory store comes from its provider on every call; if that provider makes fresh
        // instances, each PaymentRuleStoreImpl gets its own in-memory store rather than a shared
        // one.
        return newInstance((AccountStore) this.accountStoreProvider.get(), (PaymentMethodsStore) this.paymentMethodsStoreProvider.get(), (PaymentRuleStoreImpl.InMemoryStore) this.inMemoryPaymentRuleStoreProvider.get(), (PaymentRuleStoreImpl.RemoteStore) this.remotePaymentRuleStoreProvider.get());
    }
}
