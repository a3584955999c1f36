package com.galtetia.myresource.deprecated.security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public final class KeyStoreCryptor_Factory implements pa.a_2 {

  private final pa.a_2 cipherProvider;
  private final pa.a_2 secretKeyProvider;

  public KeyStoreCryptor_Factory(pa.a_2 cipherProvider, pa.a_2 secretKeyProvider) {
    this.cipherProvider = cipherProvider;
    this.secretKeyProvider = secretKeyProvider;
  }

  public static KeyStoreCryptor_Factory create(pa.a_2 cipherProvider, pa.a_2 secretKeyProvider) {
    return new KeyStoreCryptor_Factory(cipherProvider, secretKeyProvider);
  }

  public static KeyStoreCryptor newInstance(Cipher cipher, SecretKey secretKey) {
    return new KeyStoreCryptor(cipher, secretKey);
  }

  @Override
  public KeyStoreCryptor get() {
    return newInstance((Cipher) cipherProvider.get(), (SecretKey) secretKeyProvider.get());
  }
}
