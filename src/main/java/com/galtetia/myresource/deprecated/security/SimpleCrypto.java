/*
 * Encrypts and decrypts strings with the JCA "AES" transformation under a key derived from a seed
 * string, exchanging ciphertext as uppercase hex. The public methods turn the seed into a 16-byte
 * key, run the cipher on the text's bytes, and convert between bytes and hex with toHex and
 * toByte. A new Cipher is created per call, so calls share no state.
 */
package com.galtetia.myresource.deprecated.security;

import android.annotation.SuppressLint;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

@Deprecated
public class SimpleCrypto {

  private static final String ALGORITHM = "AES";
  private static final String HEX = "0123456789ABCDEF";

  /**
   * Writes the high nibble, then the low one. For byte -1 (0xFF), value >> 4 sign-extends to -1,
   * and the 0x0f mask turns it into 15, giving "FF".
   */
  private static void appendHex(StringBuffer stringBuffer, byte value) {
    stringBuffer.append(HEX.charAt(value >> 4 & 0x0f)).append(HEX.charAt(value & 0x0f));
  }

  public static String decrypt(String seed, String encrypted) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
    // getBytes() without a charset uses the platform default, so seed and text must encode the
    // same way on both sides.
    final byte[] rawKey = getRawKey(seed.getBytes());
    final byte[] enc = toByte(encrypted);
    final byte[] result = decrypt(rawKey, enc);
    return new String(result);
  }

  public static String encrypt(String seed, String cleartext) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
    final byte[] rawKey = getRawKey(seed.getBytes());
    final byte[] result = encrypt(rawKey, cleartext.getBytes());
    return toHex(result);
  }

  private static byte[] getRawKey(byte[] seed) {
    // copyOf truncates a longer seed to 16 bytes or pads a shorter one with zero bytes, always
    // giving a 128-bit key.
    final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(seed, 16), ALGORITHM);
    return keySpec.getEncoded();
  }

  private static byte[] toByte(String hexString) {
    // Reads two hex digits per byte: "FF" parses to 255 and byteValue() wraps it to -1; an odd
    // trailing character is dropped, and a non-hex pair throws NumberFormatException.
    final byte[] result = new byte[hexString.length() / 2];
    for (int i = 0; i < result.length; i++) {
      result[i] = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
    }
    return result;
  }

  private static String toHex(byte[] bytes) {
    if (null == bytes) {
      return "";
    }
    final StringBuffer hexString = new StringBuffer(bytes.length * 2);
    for (byte aByte : bytes) {
      appendHex(hexString, aByte);
    }
    return hexString.toString();
  }

  @SuppressLint("TrulyRandom")
  private static byte[] encrypt(byte[] raw, byte[] clear) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
    final SecretKeySpec skeySpec = new SecretKeySpec(raw, ALGORITHM);
    final Cipher cipher = Cipher.getInstance(ALGORITHM);
    cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
    final byte[] encrypted = cipher.doFinal(clear);
    return encrypted;
  }

  private static byte[] decrypt(byte[] raw, byte[] encrypted) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
    final SecretKeySpec skeySpec = new SecretKeySpec(raw, ALGORITHM);
    final Cipher cipher = Cipher.getInstance(ALGORITHM);
    cipher.init(Cipher.DECRYPT_MODE, skeySpec);
    final byte[] decrypted = cipher.doFinal(encrypted);
    return decrypted;
  }
}
