// The signed-in user's e-mail and phone, as SchedulePickupFetcher loads them.
package com.galtetia.myresource.container.schedulepickup.data

import com.galtetia.myresource.common.domain.Email
import com.galtetia.myresource.common.domain.Phone

/**
 * Groups both values so fetchEmailAndPhone can return them, or one failure, as a single Result.
 */
data class EmailAndPhone(
    val email: Email,
    val phone: Phone
)
