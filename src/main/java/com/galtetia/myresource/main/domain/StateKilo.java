/*
 * Effect with no fields whose private constructor leaves INSTANCE as its only value.
 */
package com.galtetia.myresource.main.domain;

public final class StateKilo extends SealedEffect {
  public static final StateKilo INSTANCE = new StateKilo();

  private StateKilo() {
    super();
  }
}
