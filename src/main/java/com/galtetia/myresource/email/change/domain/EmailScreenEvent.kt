/*
 * Sealed root of the events that the email screen update function consumes.
 */
package com.galtetia.myresource.email.change.domain

import com.galtetia.myresource.common.domain.Event

sealed class EmailScreenEvent : Event
