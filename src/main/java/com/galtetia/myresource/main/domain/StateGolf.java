/*
 * Effect with no fields; the private constructor makes INSTANCE the only value.
 */
package com.galtetia.myresource.main.domain;

public final class StateGolf extends SealedEffect {
  public static final StateGolf INSTANCE = new StateGolf();

  private StateGolf() {
    super();
  }
}
