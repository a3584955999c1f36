/*
 * Creates an Auth0 value from a Context obtained through the injected provider by calling
 * CommonDataModule.INSTANCE. The credentials-manager factory in this package takes a
 * Provider<Auth0>, which this factory can fill.
 */
package com.galtetia.myresource.common.di;

import android.content.Context;

import com.auth0.android.Auth0;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideAuth0Factory implements Provider<Auth0> {
  private final Provider<Context> contextProvider;

  public CommonDataModule_ProvideAuth0Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Auth0 get() {
    // Each get() resolves the Context and calls the module again.
    return provideAuth0(contextProvider.get());
  }

  public static CommonDataModule_ProvideAuth0Factory create(Provider<Context> contextProvider) {
    return new CommonDataModule_ProvideAuth0Factory(contextProvider);
  }

  public static Auth0 provideAuth0(Context context) {
    // checkNotNullFromProvides turns a null Auth0 into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideAuth0(context));
  }
}
