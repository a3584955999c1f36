/*
 * Two-way string transform contract; both methods report failures through CryptorException.
 */
package com.galtetia.myresource.deprecated.security;

public interface Cryptor {
  String decrypt(String item) throws CryptorException;
  String encrypt(String item) throws CryptorException;
}
