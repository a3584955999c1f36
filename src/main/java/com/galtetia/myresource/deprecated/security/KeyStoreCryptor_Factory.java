/*
 * Builds KeyStoreCryptor instances from two injected providers of a Cipher and a SecretKey. get()
 * asks both providers again on every call and hands their results, cast from the raw Provider
 * type, to newInstance; create and newInstance let callers build without the constructor.
 */
package com.galtetia.myresource.deprecated.security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public final class KeyStoreCryptor_Factory implements javax.inject.Provider {

  private final javax.inject.Provider cipherProvider;
  private final javax.inject.Provider secretKeyProvider;

  public KeyStoreCryptor_Factory(javax.inject.Provider cipherProvider, javax.inject.Provider secretKeyProvider) {
    this.cipherProvider = cipherProvider;
    this.secretKeyProvider = secretKeyProvider;
  }

  public static KeyStoreCryptor_Factory create(javax.inject.Provider cipherProvider, javax.inject.Provider secretKeyProvider) {
    return new KeyStoreCryptor_Factory(cipherProvider, secretKeyProvider);
  }

  public static KeyStoreCryptor newInstance(Cipher cipher, SecretKey secretKey) {
    return new KeyStoreCryptor(cipher, secretKey);
  }

  @Override
  public KeyStoreCryptor get() {
    // The casts throw ClassCastException if a provider yields another type.
    return newInstance((Cipher) cipherProvider.get(), (SecretKey) secretKeyProvider.get());
  }
}
