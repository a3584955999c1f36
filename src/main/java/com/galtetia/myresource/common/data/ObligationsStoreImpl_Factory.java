/*
 * Assembles ObligationsStoreImpl from an AccountStore plus a local and a remote obligations store,
 * each pulled from a Provider that the factory holds. get resolves the three providers in argument
 * order and passes the results to newInstance, which callers that already hold the objects can
 * also call directly.
 */
package com.galtetia.myresource.common.data;

import com.galtetia.myresource.common.domain.AccountStore;

import javax.inject.Provider;

public final class ObligationsStoreImpl_Factory implements Provider {

    private final Provider accountStoreProvider;

    private final Provider localObligationsStoreProvider;

    private final Provider remoteObligationsStoreProvider;

    public ObligationsStoreImpl_Factory(Provider accountStoreProvider, Provider localObligationsStoreProvider, Provider remoteObligationsStoreProvider) {
        this.accountStoreProvider = accountStoreProvider;
        this.localObligationsStoreProvider = localObligationsStoreProvider;
        this.remoteObligationsStoreProvider = remoteObligationsStoreProvider;
    }

    public static ObligationsStoreImpl_Factory create(Provider accountStoreProvider, Provider localObligationsStoreProvider, Provider remoteObligationsStoreProvider) {
        return new ObligationsStoreImpl_Factory(accountStoreProvider, localObligationsStoreProvider, remoteObligationsStoreProvider);
    }

    public static ObligationsStoreImpl newInstance(AccountStore accountStore, ObligationsStoreImpl.LocalStore localStore, ObligationsStoreImpl.RemoteStore remoteStore) {
        return new ObligationsStoreImpl(accountStore, localStore, remoteStore);
    }

    @Override
    public ObligationsStoreImpl get() {
        // Raw Provider values are cast here; a provider that yields another type throws
        // ClassCastException at this line rather than when the factory is constructed.
        return newInstance((AccountStore) this.accountStoreProvider.get(), (ObligationsStoreImpl.LocalStore) this.localObligationsStoreProvider.get(), (ObligationsStoreImpl.RemoteStore) this.remoteObligationsStoreProvider.get());
    }
}
