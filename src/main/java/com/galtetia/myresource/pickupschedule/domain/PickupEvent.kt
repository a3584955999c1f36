/*
 * Root sealed event type; ContainersResult and SitesResult both extend it.
 */
package com.galtetia.myresource.pickupschedule.domain

import com.galtetia.myresource.common.domain.Event

sealed class PickupEvent : Event
