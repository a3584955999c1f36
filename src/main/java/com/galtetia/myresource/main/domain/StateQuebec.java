/*
 * Effect with no fields; the private constructor makes INSTANCE the only value.
 */
package com.galtetia.myresource.main.domain;

public final class StateQuebec extends SealedEffect {
  public static final StateQuebec INSTANCE = new StateQuebec();

  private StateQuebec() {
    super();
  }
}
