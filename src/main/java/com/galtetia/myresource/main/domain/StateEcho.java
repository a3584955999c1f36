/*
 * Effect with no fields whose private constructor leaves INSTANCE as its only value.
 */
package com.galtetia.myresource.main.domain;

public final class StateEcho extends SealedEffect {
  public static final StateEcho INSTANCE = new StateEcho();

  private StateEcho() {
    super();
  }
}
