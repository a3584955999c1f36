/*
 * Sealed root, typed as Event, for BackRequested and both change events.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import com.galtetia.myresource.common.domain.Event

sealed class SylaDorEvent : Event
