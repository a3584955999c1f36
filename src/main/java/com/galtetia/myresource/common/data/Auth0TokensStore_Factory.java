package com.galtetia.myresource.common.data;

import android.content.Context;

import com.auth0.android.authentication.storage.CredentialsManager;
import com.galtetia.myresource.common.data.api.mr.MrApiClient;

import pa.a_2;

/**
 * Builds an Auth0TokensStore from a credentials manager, a JwtDecoder, the API client and a
 * Context. Every get() fetches all four again and constructs a new store.
 */
public final class Auth0TokensStore_Factory implements a_2 {
  private final a_2 credentialsManagerProvider;

  private final a_2 jwtDecoderProvider;

  private final a_2 mrApiClientProvider;

  private final a_2 contextProvider;

  /**
   * All four parameters have the same type, so a misordered call compiles and only fails at the
   * casts in get().
   */
  public Auth0TokensStore_Factory(a_2 credentialsManagerProvider,
      a_2 jwtDecoderProvider, a_2 mrApiClientProvider,
      a_2 contextProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.jwtDecoderProvider = jwtDecoderProvider;
    this.mrApiClientProvider = mrApiClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Auth0TokensStore get() {
    // The casts fail with ClassCastException if a supplier returns another type. Null values pass
    // through unchecked.
    return newInstance((CredentialsManager) credentialsManagerProvider.get(), (JwtDecoder) jwtDecoderProvider.get(), (MrApiClient) mrApiClientProvider.get(), (Context) contextProvider.get());
  }

  public static Auth0TokensStore_Factory create(
      a_2 credentialsManagerProvider,
      a_2 jwtDecoderProvider, a_2 mrApiClientProvider,
      a_2 contextProvider) {
    return new Auth0TokensStore_Factory(credentialsManagerProvider, jwtDecoderProvider, mrApiClientProvider, contextProvider);
  }

  public static Auth0TokensStore newInstance(CredentialsManager credentialsManager,
      JwtDecoder jwtDecoder, MrApiClient mrApiClient, Context context) {
    return new Auth0TokensStore(credentialsManager, jwtDecoder, mrApiClient, context);
  }
}
