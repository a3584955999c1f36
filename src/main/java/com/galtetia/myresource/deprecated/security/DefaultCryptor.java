/*
 * Implements Cryptor by delegating both directions to SimpleCrypto with one fixed seed string, so
 * encrypted output is uppercase hex text. Each checked crypto exception from SimpleCrypto is
 * rethrown wrapped in CryptorException.
 */
package com.galtetia.myresource.deprecated.security;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

final class DefaultCryptor implements Cryptor {

  /**
   * The same seed feeds both methods; changing it makes every previously encrypted value
   * undecryptable.
   */
  private static final String SEED = "CRYPTOR_SEED_PLACEHOLDER";

  @Override
  public String decrypt(String item) throws CryptorException {
    try {
      return SimpleCrypto.decrypt(SEED, item);
    } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
      // The five checked crypto exceptions are folded into one type so callers handle only
      // CryptorException.
      throw new CryptorException(e);
    }
  }

  @Override
  public String encrypt(String item) throws CryptorException {
    try {
      return SimpleCrypto.encrypt(SEED, item);
    } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
      throw new CryptorException(e);
    }
  }
}
