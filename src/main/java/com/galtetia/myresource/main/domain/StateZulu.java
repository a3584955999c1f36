/*
 * Effect with no fields; the private constructor makes INSTANCE the only value.
 */
package com.galtetia.myresource.main.domain;

public final class StateZulu extends SealedEffect {
  public static final StateZulu INSTANCE = new StateZulu();

  private StateZulu() {
    super();
  }
}
