/*
 * Supplies the application's Initializer by asking ApplicationModule.INSTANCE to build one from
 * the given Application, and throws NullPointerException if that call returns null.
 */
package com.galtetia.myresource;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ApplicationInjectorProvider implements Provider {
    public static MyResourceApplication.Initializer provideApplicationInjector(Application application) {
        return (MyResourceApplication.Initializer) Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideInitializer(application));
    }
}
