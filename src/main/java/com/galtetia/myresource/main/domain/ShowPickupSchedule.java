/*
 * Immutable effect that carries one refresh flag and uses value equality, so two instances with
 * the same flag compare equal.
 */
package com.galtetia.myresource.main.domain;

public final class ShowPickupSchedule extends SealedEffect {
  private final boolean refresh;

  public ShowPickupSchedule(boolean refresh) {
    super();
    this.refresh = refresh;
  }

  public final boolean getRefresh() {
    return this.refresh;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // instanceof is false for null, so equals(null) returns false without a cast.
    if (!(o instanceof ShowPickupSchedule)) return false;
    ShowPickupSchedule other = (ShowPickupSchedule) o;
    return refresh == other.refresh;
  }

  @Override
  public int hashCode() {
    // true hashes to 1 and false to 0, which stays consistent with equals because equals compares
    // only refresh.
    return refresh ? 1 : 0;
  }

  @Override
  public String toString() {
    return "ShowPickupSchedule(refresh=" + refresh + ')';
  }
}
