/*
 * Builds a CredentialsManager from two inputs, a Context and an Auth0, each taken from its own
 * injected provider and passed to CommonDataModule.INSTANCE. get() resolves both providers and
 * calls the static provideCredentialsManager, which applies the null check.
 */
package com.galtetia.myresource.common.di;

import android.content.Context;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.storage.CredentialsManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideCredentialsManagerFactory implements Provider<CredentialsManager> {
  private final Provider<Context> contextProvider;

  /**
   * Usually backed by the Auth0 factory in this package, though any Provider<Auth0> works.
   */
  private final Provider<Auth0> auth0Provider;

  public CommonDataModule_ProvideCredentialsManagerFactory(Provider<Context> contextProvider,
      Provider<Auth0> auth0Provider) {
    this.contextProvider = contextProvider;
    this.auth0Provider = auth0Provider;
  }

  @Override
  public CredentialsManager get() {
    // Java evaluates arguments left to right, so the Context provider is called before the Auth0
    // provider on every get().
    return provideCredentialsManager(contextProvider.get(), auth0Provider.get());
  }

  public static CommonDataModule_ProvideCredentialsManagerFactory create(
      Provider<Context> contextProvider, Provider<Auth0> auth0Provider) {
    return new CommonDataModule_ProvideCredentialsManagerFactory(contextProvider, auth0Provider);
  }

  public static CredentialsManager provideCredentialsManager(Context context, Auth0 auth0) {
    // Argument order must match the module method: context first, then auth0. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonDataModule.INSTANCE.provideCredentialsManager(context, auth0));
  }
}
