/*
 * Effect with no fields whose private constructor leaves INSTANCE as its only value.
 */
package com.galtetia.myresource.main.domain;

public final class StateSierra extends SealedEffect {
  public static final StateSierra INSTANCE = new StateSierra();

  private StateSierra() {
    super();
  }
}
