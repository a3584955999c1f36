/*
 * Supplies a SecretKey by delegating to SecurityModule.INSTANCE on each get(), through a single
 * factory instance created lazily by the holder class.
 */
package com.galtetia.myresource.deprecated.security;

import javax.crypto.SecretKey;

public final class SecurityModule_ProvideSecretKeyFactory implements javax.inject.Provider {

  public static SecurityModule_ProvideSecretKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SecretKey provideSecretKey() {
    return SecurityModule.INSTANCE.provideSecretKey();
  }

  @Override
  public SecretKey get() {
    return provideSecretKey();
  }

  /**
   * Loaded on first create(), giving one-time, thread-safe creation.
   */
  private static final class InstanceHolder {
    private static final SecurityModule_ProvideSecretKeyFactory INSTANCE = new SecurityModule_ProvideSecretKeyFactory();
  }
}
