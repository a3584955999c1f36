/*
 * Sealed root of change events such as name edits, requests and status results.
 */
package com.galtetia.myresource.email.change.domain

import com.galtetia.myresource.common.domain.Event

sealed class EmailChangeEvent : Event
