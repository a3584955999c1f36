// Effect that opens the holiday schedule page for the current site's address.
package com.galtetia.myresource.pickupschedule.domain

import com.galtetia.myresource.common.domain.Address

/**
 * The address is the only payload, and because this is a data class, two events with equal
 * addresses are equal.
 */
data class ScheduleDetailEvent(
    val address: Address
) : ScheduleEffect()
