/*
 * Three Completable sources, primary, secondary and tertiary, that signal only completion or an
 * error.
 */
package com.galtetia.myresource.main.domain;

public interface PickupDataSources {
  public io.reactivex.Completable getPrimarySource();

  public io.reactivex.Completable getSecondarySource();

  public io.reactivex.Completable getTertiarySource();
}
