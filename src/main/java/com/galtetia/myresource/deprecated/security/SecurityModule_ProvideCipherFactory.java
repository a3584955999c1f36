/*
 * Supplies a Cipher by delegating to SecurityModule.INSTANCE on every get(); the factory itself is
 * one shared instance held in a lazily initialised holder class.
 */
package com.galtetia.myresource.deprecated.security;

import javax.crypto.Cipher;

public final class SecurityModule_ProvideCipherFactory implements javax.inject.Provider {

  public static SecurityModule_ProvideCipherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Cipher provideCipher() {
    return SecurityModule.INSTANCE.provideCipher();
  }

  @Override
  public Cipher get() {
    return provideCipher();
  }

  private static final class InstanceHolder {
    private static final SecurityModule_ProvideCipherFactory INSTANCE = new SecurityModule_ProvideCipherFactory();
  }
}
