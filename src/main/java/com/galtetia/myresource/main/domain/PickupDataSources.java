package com.galtetia.myresource.main.domain;

/**
 * All three getters return the same type; only the getter tells them apart.
 */
public interface PickupDataSources {
  public aa.a_2 getPrimarySource();

  public aa.a_2 getSecondarySource();

  public aa.a_2 getTertiarySource();
}
