/*
 * Effect with no fields whose single value is the shared INSTANCE.
 */
package com.galtetia.myresource.main.domain;

public final class StateFoxtrot extends SealedEffect {
  public static final StateFoxtrot INSTANCE = new StateFoxtrot();

  private StateFoxtrot() {
    super();
  }
}
