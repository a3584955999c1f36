/*
 * Creates RememberMeStoreImpl from SharedPreferences obtained through a single Provider, which is
 * looked up anew on each get call.
 */
package com.galtetia.myresource.common.data;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class RememberMeStoreImpl_Factory implements Provider {

    private final Provider sharedPrefsProvider;

    public RememberMeStoreImpl_Factory(Provider sharedPrefsProvider) {
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    public static RememberMeStoreImpl_Factory create(Provider sharedPrefsProvider) {
        return new RememberMeStoreImpl_Factory(sharedPrefsProvider);
    }

    public static RememberMeStoreImpl newInstance(SharedPreferences sharedPreferences) {
        return new RememberMeStoreImpl(sharedPreferences);
    }

    @Override
    public RememberMeStoreImpl get() {
        // No caching: every call builds a new RememberMeStoreImpl around whatever
        // SharedPreferences the provider returns.
        return newInstance((SharedPreferences) this.sharedPrefsProvider.get());
    }
}
