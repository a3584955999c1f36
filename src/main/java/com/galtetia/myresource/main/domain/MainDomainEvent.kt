/*
 * Common sealed parent for the events in this package, implementing Event.
 */
package com.galtetia.myresource.main.domain

import com.galtetia.myresource.common.domain.Event

sealed class MainDomainEvent : Event
