/*
 * Sealed root of update-password events, letting update logic match subtypes exhaustively.
 */
package com.galtetia.myresource.password.update.domain

import com.galtetia.myresource.common.domain.Event

sealed class UpdatePasswordEvent : Event
