/*
 * Effect with no fields; the private constructor makes INSTANCE the only value.
 */
package com.galtetia.myresource.main.domain;

public final class StateDelta extends SealedEffect {
  public static final StateDelta INSTANCE = new StateDelta();

  private StateDelta() {
    super();
  }
}
