/*
 * Abstract schedule effect; its protected constructor leaves construction to subclasses.
 */
package com.galtetia.myresource.pickupschedule.domain;

public abstract class PickupScheduleDataEvent extends ScheduleEffect {

  protected PickupScheduleDataEvent() {
    super();
  }
}
