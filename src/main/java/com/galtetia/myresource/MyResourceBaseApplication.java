/*
 * Application base that owns the app-wide dependency component and injects the application itself
 * during onCreate. The ApplicationComponentManager is given a supplier that builds AppComponent
 * with an ApplicationContextModule wrapping this application, and generatedComponent reads the
 * component through that manager. onCreate casts the component to AppInjector and this object to
 * MyResourceApplication, so an application of any other type fails there with ClassCastException.
 */
package com.galtetia.myresource;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import app.di.AppInjector;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class MyResourceBaseApplication extends Application implements
        GeneratedComponentManager {
    private final ApplicationComponentManager componentManager =
        new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                return AppComponent.builder()
                        .applicationContextModule(new ApplicationContextModule(MyResourceBaseApplication.this))
                        .build();
            }
        });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Inject the Hilt state.
        ((AppInjector) generatedComponent()).injectApplication((MyResourceApplication) UnsafeCasts.unsafeCast(this));
        // super.onCreate runs only after injection, so injected members are already set when the
        // base Application startup begins.
        super.onCreate();
    }
}
