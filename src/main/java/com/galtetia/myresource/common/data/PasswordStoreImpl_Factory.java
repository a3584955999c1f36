/*
 * Constructs PasswordStoreImpl from token, API, shared-preferences and Cryptor dependencies. Three
 * of them are resolved when get runs. The tokens dependency is passed on as its Provider, so no
 * TokensStore is fetched while the password store is being built.
 */
package com.galtetia.myresource.common.data;

import android.content.SharedPreferences;

import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.deprecated.security.Cryptor;

import javax.inject.Provider;

public final class PasswordStoreImpl_Factory implements Provider {

    private final Provider tokensStoreProvider;

    private final Provider mrApiClientProvider;

    private final Provider sharedPrefsProvider;

    private final Provider cryptorProvider;

    public PasswordStoreImpl_Factory(Provider tokensStoreProvider, Provider mrApiClientProvider, Provider sharedPrefsProvider, Provider cryptorProvider) {
        this.tokensStoreProvider = tokensStoreProvider;
        this.mrApiClientProvider = mrApiClientProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.cryptorProvider = cryptorProvider;
    }

    public static PasswordStoreImpl_Factory create(Provider tokensStoreProvider, Provider mrApiClientProvider, Provider sharedPrefsProvider, Provider cryptorProvider) {
        return new PasswordStoreImpl_Factory(tokensStoreProvider, mrApiClientProvider, sharedPrefsProvider, cryptorProvider);
    }

    /**
     * Unlike the other parameters, tokensStoreProvider is taken as a Provider; PasswordStoreImpl
     * receives it unresolved and obtains a value only if it calls get itself.
     */
    public static PasswordStoreImpl newInstance(Provider tokensStoreProvider, MrApiClient mrApiClient, SharedPreferences sharedPreferences, Cryptor cryptor) {
        return new PasswordStoreImpl(tokensStoreProvider, mrApiClient, sharedPreferences, cryptor);
    }

    @Override
    public PasswordStoreImpl get() {
        // The first argument is the stored field, not this.tokensStoreProvider.get(); resolving it
        // here would fetch the tokens store eagerly on every get and would not match newInstance's
        // parameter type.
        return newInstance(this.tokensStoreProvider, (MrApiClient) this.mrApiClientProvider.get(), (SharedPreferences) this.sharedPrefsProvider.get(), (Cryptor) this.cryptorProvider.get());
    }
}
