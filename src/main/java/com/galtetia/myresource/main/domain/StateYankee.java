/*
 * Effect with no fields whose private constructor leaves INSTANCE as its only value.
 */
package com.galtetia.myresource.main.domain;

public final class StateYankee extends SealedEffect {
  public static final StateYankee INSTANCE = new StateYankee();

  private StateYankee() {
    super();
  }
}
