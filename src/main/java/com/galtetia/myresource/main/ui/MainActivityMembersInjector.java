/*
 * Static setters the component uses to fill a MainActivity: an Auth0 client, a MobiusLoop
 * controller, a CredentialsManager and an Initializer. Each is a plain field assignment with no
 * null or duplicate checks, so calling one again replaces the earlier value.
 */
package com.galtetia.myresource.main.ui;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.spotify.mobius.MobiusLoop;

public abstract class MainActivityMembersInjector implements dagger.MembersInjector {
  public static void injectAuth0(MainActivity instance, Auth0 auth0) {
    instance.auth0 = auth0;
  }

  /**
   * The MobiusLoop.Controller value is stored in the field controller.
   */
  public static void injectMobiusLoop(MainActivity instance,
      MobiusLoop.Controller controller) {
    instance.controller = controller;
  }

  public static void injectCredentialsManager(MainActivity instance,
      CredentialsManager credentialsManager) {
    instance.credentialsManager = credentialsManager;
  }

  public static void injectListener(MainActivity instance, MainActivity.Initializer initializer) {
    instance.initializer = initializer;
  }
}
