/*
 * Effect with no fields whose single value is the shared INSTANCE.
 */
package com.galtetia.myresource.main.domain;

public final class StateYankeeAlt extends SealedEffect {
  public static final StateYankeeAlt INSTANCE = new StateYankeeAlt();

  private StateYankeeAlt() {
    super();
  }
}
