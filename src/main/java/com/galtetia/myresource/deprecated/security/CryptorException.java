/*
 * Checked exception that carries either a plain message or a wrapped lower-level cause.
 */
package com.galtetia.myresource.deprecated.security;

public final class CryptorException extends Exception {

  public CryptorException(String message) {
    super(message);
  }

  public CryptorException(Exception exception) {
    super(exception);
  }
}
