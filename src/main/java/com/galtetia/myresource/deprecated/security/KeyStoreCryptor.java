/*
 * Implements Cryptor with AES-GCM under a key held in the Android Keystore under one alias.
 * secretKey() and newCipher() supply the constructor's arguments: the key is fetched from the
 * keystore or created on first use, and the cipher is one shared instance. encrypt lets the
 * provider pick a fresh IV, prepends it to the ciphertext and Base64-encodes the result; decrypt
 * splits that layout back apart. Both methods run under one lock because they reinitialise the
 * single shared Cipher.
 */
package com.galtetia.myresource.deprecated.security;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

@TargetApi(23)
final class KeyStoreCryptor implements Cryptor {

  /**
   * Keystore entry name; the key created under it persists, so reusing it lets later runs decrypt
   * earlier output.
   */
  private static final String ALIAS = "MyResource";
  private static final int AUTH_TAG_LENGTH = 128; // Unit of Measure: Bits
  /**
   * IV size the decrypt split relies on; encrypt prepends whatever getIV() returns, so the
   * provider's IV must be this long.
   */
  private static final int IV_LENGTH = 12; // Unit of Measure: Bytes
  private static final String PROVIDER = "AndroidKeyStore";
  private static final String STRING_ENCODING = "UTF-8";
  private static final String TRANSFORMATION = "AES/GCM/NoPadding";

  private final Cipher cipher;
  /**
   * Guards the shared cipher, whose init and doFinal calls must not interleave across threads.
   */
  private final Object lock = new Object();
  private final SecretKey secretKey;

  KeyStoreCryptor(Cipher cipher, SecretKey secretKey) {
    this.cipher = cipher;
    this.secretKey = secretKey;
  }

  /**
   * Creates a key under ALIAS for encryption and decryption in GCM mode without padding.
   * Randomized encryption is required, so encrypt cannot pass its own IV.
   */
  private static SecretKey generateSecretKey() throws CryptorException {
    try {
      final KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER);
      final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .setRandomizedEncryptionRequired(true);
      // setInvalidatedByBiometricEnrollment exists only from API 24, so on API 23 the call is
      // skipped.
      if (Build.VERSION.SDK_INT >= 24) {
        builder.setInvalidatedByBiometricEnrollment(false);
      }
      keyGenerator.init(builder.build());
      return keyGenerator.generateKey();
    } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | ProviderException e) {
      throw new CryptorException(e);
    }
  }

  static Cipher newCipher() throws CryptorException {
    try {
      return Cipher.getInstance(TRANSFORMATION);
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      throw new CryptorException(e);
    }
  }

  /**
   * Returns the existing key under ALIAS, or creates one only when the lookup yields null;
   * load(null) initialises the keystore without an input stream.
   */
  static SecretKey secretKey() throws CryptorException {
    try {
      final KeyStore keyStore = KeyStore.getInstance(PROVIDER);
      keyStore.load(null);
      SecretKey secretKey = (SecretKey) keyStore.getKey(ALIAS, null);
      return null == secretKey ? generateSecretKey() : secretKey;
    } catch (CertificateException | NoSuchAlgorithmException | UnrecoverableKeyException | KeyStoreException | IOException e) {
      throw new CryptorException(e);
    }
  }

  @Override
  public String decrypt(String item) throws CryptorException {
    synchronized (lock) {
      if (null == cipher) {
        throw new CryptorException("Cipher is null");
      }
      try {
        // Expected layout is bytes 0 to 11 as the IV, then ciphertext followed by the 16-byte tag.
        // For the 5-byte plaintext "hello", encrypt emits 12 + 5 + 16 = 33 bytes (44 Base64
        // characters), so data here is 21 bytes.
        final byte[] value = Base64.decode(item, Base64.DEFAULT);
        final byte[] iv = Arrays.copyOfRange(value, 0, IV_LENGTH);
        final byte[] data = Arrays.copyOfRange(value, IV_LENGTH, value.length);
        final GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(AUTH_TAG_LENGTH, iv);
        // doFinal verifies the 128-bit tag; a wrong key, altered bytes or a wrong IV fail as
        // AEADBadTagException, a BadPaddingException, and are wrapped.
        cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmParameterSpec);
        return new String(cipher.doFinal(data), STRING_ENCODING);
      } catch (BadPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException | InvalidKeyException | UnsupportedEncodingException | ProviderException | IllegalStateException e) {
        throw new CryptorException(e);
      }
    }
  }

  @Override
  public String encrypt(String item) throws CryptorException {
    synchronized (lock) {
      if (null == cipher) {
        throw new CryptorException("Cipher is null");
      }
      try {
        // No IV is passed: with randomized encryption required the provider generates one, which
        // is read back right after.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        final byte[] iv = cipher.getIV();
        final byte[] encrypted = cipher.doFinal(item.getBytes(STRING_ENCODING));
        // copyOf widens the IV array to the full length, then the ciphertext fills the tail,
        // giving IV, ciphertext, tag.
        final byte[] value = Arrays.copyOf(iv, iv.length + encrypted.length);
        System.arraycopy(encrypted, 0, value, iv.length, encrypted.length);
        return Base64.encodeToString(value, Base64.DEFAULT);
      } catch (BadPaddingException | IllegalBlockSizeException | InvalidKeyException | UnsupportedEncodingException | ProviderException | IllegalStateException e) {
        throw new CryptorException(e);
      }
    }
  }
}
