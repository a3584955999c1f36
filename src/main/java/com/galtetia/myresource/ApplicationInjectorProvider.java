package com.galtetia.myresource;

import android.app.Application;

import daggerinternal.Preconditions;

import inject.Provider;

public abstract class ApplicationInjectorProvider implements Provider {
    public static MyResourceApplication.Initializer provideApplicationInjector(Application application) {
        // Static provider that builds the initializer from ApplicationModule for the given
        // application.
        return (MyResourceApplication.Initializer) Preconditions.d(ApplicationModule.INSTANCE.provideInitializer(application));
    }
}
