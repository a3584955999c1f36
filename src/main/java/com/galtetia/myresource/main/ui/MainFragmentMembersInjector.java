/*
 * Static setters the component uses to fill an AuthFragment: an Auth0 client, an Auth0Logout
 * stored as mainDataSource, a CredentialsManager, a Subject and a TokensStore. Each one is a
 * direct field assignment with no checks, so the caller decides the order and repeated calls
 * simply overwrite.
 */
package com.galtetia.myresource.main.ui;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.galtetia.myresource.common.domain.TokensStore;
import com.galtetia.myresource.main.data.Auth0Logout;

import io.reactivex.subjects.Subject;

public abstract class MainFragmentMembersInjector implements dagger.MembersInjector {
  public static void injectAuth0(AuthFragment instance, Auth0 auth0) {
    instance.auth0 = auth0;
  }

  /**
   * The parameter type is Auth0Logout even though the field it fills is mainDataSource.
   */
  public static void injectMainDataSource(AuthFragment instance, Auth0Logout mainDataSource) {
    instance.mainDataSource = mainDataSource;
  }

  public static void injectCredentialsManager(AuthFragment instance,
      CredentialsManager credentialsManager) {
    instance.credentialsManager = credentialsManager;
  }

  public static void injectMainSubject(AuthFragment instance, Subject mainSubject) {
    instance.mainSubject = mainSubject;
  }

  public static void injectTokensStore(AuthFragment instance, TokensStore tokensStore) {
    instance.tokensStore = tokensStore;
  }
}
