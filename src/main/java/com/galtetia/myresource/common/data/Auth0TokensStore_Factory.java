/*
 * Builds Auth0TokensStore objects from the Auth0 CredentialsManager, a JwtDecoder, the MR API
 * client and an Android Context. The providers are only stored at construction; get() queries each
 * one and hands the results to newInstance, which calls the constructor.
 */
package com.galtetia.myresource.common.data;

import android.content.Context;

import com.auth0.android.authentication.storage.CredentialsManager;
import com.galtetia.myresource.common.data.api.mr.MrApiClient;

import javax.inject.Provider;

public final class Auth0TokensStore_Factory implements Provider {
  private final Provider credentialsManagerProvider;

  private final Provider jwtDecoderProvider;

  private final Provider mrApiClientProvider;

  private final Provider contextProvider;

  public Auth0TokensStore_Factory(Provider credentialsManagerProvider,
      Provider jwtDecoderProvider, Provider mrApiClientProvider,
      Provider contextProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.jwtDecoderProvider = jwtDecoderProvider;
    this.mrApiClientProvider = mrApiClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Auth0TokensStore get() {
    // Each call fetches a fresh value from every provider, including the Context, so which Context
    // object is passed is decided by contextProvider, not here.
    return newInstance((CredentialsManager) credentialsManagerProvider.get(), (JwtDecoder) jwtDecoderProvider.get(), (MrApiClient) mrApiClientProvider.get(), (Context) contextProvider.get());
  }

  public static Auth0TokensStore_Factory create(
      Provider credentialsManagerProvider,
      Provider jwtDecoderProvider, Provider mrApiClientProvider,
      Provider contextProvider) {
    return new Auth0TokensStore_Factory(credentialsManagerProvider, jwtDecoderProvider, mrApiClientProvider, contextProvider);
  }

  /**
   * Lets callers bypass the providers when they already hold all four objects.
   */
  public static Auth0TokensStore newInstance(CredentialsManager credentialsManager,
      JwtDecoder jwtDecoder, MrApiClient mrApiClient, Context context) {
    return new Auth0TokensStore(credentialsManager, jwtDecoder, mrApiClient, context);
  }
}
