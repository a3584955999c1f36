/*
 * Effect with no fields whose single value is the shared INSTANCE.
 */
package com.galtetia.myresource.main.domain;

public final class StateVictor extends SealedEffect {
  public static final StateVictor INSTANCE = new StateVictor();

  private StateVictor() {
    super();
  }
}
