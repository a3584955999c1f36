/*
 * Effect with no fields; the private constructor makes INSTANCE the only value.
 */
package com.galtetia.myresource.main.domain;

public final class StateJuliet extends SealedEffect {
  public static final StateJuliet INSTANCE = new StateJuliet();

  private StateJuliet() {
    super();
  }
}
