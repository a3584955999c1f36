/*
 * Sealed root of the update-user events, so a when over it can be exhaustive; it implements the
 * shared Event type.
 */
package com.galtetia.myresource.users.update.domain

import com.galtetia.myresource.common.domain.Event

sealed class UpdateUserEvent : Event
