/*
 * Effect with no fields whose private constructor leaves INSTANCE as its only value.
 */
package com.galtetia.myresource.main.domain;

public final class StateAlpha extends SealedEffect {
  public static final StateAlpha INSTANCE = new StateAlpha();

  private StateAlpha() {
    super();
  }
}
