/*
 * Effect with no fields; the private constructor makes INSTANCE the only value.
 */
package com.galtetia.myresource.main.domain;

public final class StateBravo extends SealedEffect {
  public static final StateBravo INSTANCE = new StateBravo();

  private StateBravo() {
    super();
  }
}
