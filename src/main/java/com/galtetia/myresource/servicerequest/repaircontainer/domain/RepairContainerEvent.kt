/*
 * The sealed base for every event this loop's update receives, so subclasses must be declared in
 * this package and module.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import com.galtetia.myresource.common.domain.Event

sealed class RepairContainerEvent : Event
