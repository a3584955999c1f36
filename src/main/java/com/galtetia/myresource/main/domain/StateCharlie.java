/*
 * Effect with no fields whose single value is the shared INSTANCE.
 */
package com.galtetia.myresource.main.domain;

public final class StateCharlie extends SealedEffect {
  public static final StateCharlie INSTANCE = new StateCharlie();

  private StateCharlie() {
    super();
  }
}
