/*
 * Timer with a delay in milliseconds, a stop call and a stream of ContactSupportRequested ticks.
 */
package com.galtetia.myresource.main.domain;

public interface PickupTimer {
  public void setDelay(long delayMillis);

  public void stop();

  public io.reactivex.Observable<ContactSupportRequested> getTicker();
}
