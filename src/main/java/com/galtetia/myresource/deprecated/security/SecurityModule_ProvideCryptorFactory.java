/*
 * Supplies a Cryptor from SecurityModule.INSTANCE, fed by a Cipher and a SecretKey taken from two
 * injected providers on every get(). The module's result passes through a non-null check before it
 * is returned.
 */
package com.galtetia.myresource.deprecated.security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import dagger.internal.Preconditions;

public final class SecurityModule_ProvideCryptorFactory implements javax.inject.Provider {

  private final javax.inject.Provider cipherProvider;
  private final javax.inject.Provider secretKeyProvider;

  public SecurityModule_ProvideCryptorFactory(javax.inject.Provider cipherProvider, javax.inject.Provider secretKeyProvider) {
    this.cipherProvider = cipherProvider;
    this.secretKeyProvider = secretKeyProvider;
  }

  public static SecurityModule_ProvideCryptorFactory create(javax.inject.Provider cipherProvider, javax.inject.Provider secretKeyProvider) {
    return new SecurityModule_ProvideCryptorFactory(cipherProvider, secretKeyProvider);
  }

  public static Cryptor provideCryptor(Cipher cipher, SecretKey secretKey) {
    Cryptor cryptor = SecurityModule.INSTANCE.provideCryptor(cipher, secretKey);
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never yields null.
    return (Cryptor) Preconditions.checkNotNullFromProvides(cryptor);
  }

  @Override
  public Cryptor get() {
    return provideCryptor((Cipher) cipherProvider.get(), (SecretKey) secretKeyProvider.get());
  }
}
