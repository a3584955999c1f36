/*
 * Effect with no fields; the private constructor makes INSTANCE the only value.
 */
package com.galtetia.myresource.main.domain;

public final class StateXray extends SealedEffect {
  public static final StateXray INSTANCE = new StateXray();

  private StateXray() {
    super();
  }
}
