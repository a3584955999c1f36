/*
 * Effect with no fields whose single value is the shared INSTANCE.
 */
package com.galtetia.myresource.main.domain;

public final class StateIndia extends SealedEffect {
  public static final StateIndia INSTANCE = new StateIndia();

  private StateIndia() {
    super();
  }
}
