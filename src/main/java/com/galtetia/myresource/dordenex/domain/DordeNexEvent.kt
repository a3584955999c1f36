/*
 * Sealed root of the events that the update function handles; every subclass must be declared in
 * this package's module.
 */
package com.galtetia.myresource.dordenex.domain

import com.galtetia.myresource.common.domain.Event

sealed class DordeNexEvent : Event
