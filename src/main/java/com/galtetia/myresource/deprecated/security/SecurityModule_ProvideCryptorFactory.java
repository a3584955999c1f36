package com.galtetia.myresource.deprecated.security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import y9.d_2;

public final class SecurityModule_ProvideCryptorFactory implements pa.a_2 {

  private final pa.a_2 cipherProvider;
  private final pa.a_2 secretKeyProvider;

  public SecurityModule_ProvideCryptorFactory(pa.a_2 cipherProvider, pa.a_2 secretKeyProvider) {
    this.cipherProvider = cipherProvider;
    this.secretKeyProvider = secretKeyProvider;
  }

  public static SecurityModule_ProvideCryptorFactory create(pa.a_2 cipherProvider, pa.a_2 secretKeyProvider) {
    return new SecurityModule_ProvideCryptorFactory(cipherProvider, secretKeyProvider);
  }

  public static Cryptor provideCryptor(Cipher cipher, SecretKey secretKey) {
    Cryptor cryptor = SecurityModule.INSTANCE.provideCryptor(cipher, secretKey);
    return (Cryptor) d_2.d(cryptor);
  }

  @Override
  public Cryptor get() {
    return provideCryptor((Cipher) cipherProvider.get(), (SecretKey) secretKeyProvider.get());
  }
}
