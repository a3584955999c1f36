/*
 * Effect with no fields whose private constructor leaves INSTANCE as its only value.
 */
package com.galtetia.myresource.main.domain;

public final class StateHotel extends SealedEffect {
  public static final StateHotel INSTANCE = new StateHotel();

  private StateHotel() {
    super();
  }
}
