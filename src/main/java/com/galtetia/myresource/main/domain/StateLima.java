/*
 * Effect with no fields whose single value is the shared INSTANCE.
 */
package com.galtetia.myresource.main.domain;

public final class StateLima extends SealedEffect {
  public static final StateLima INSTANCE = new StateLima();

  private StateLima() {
    super();
  }
}
