/*
 * Sealed root of the screen's events; update's when over it must stay exhaustive.
 */
package com.galtetia.myresource.account.change.domain

import com.galtetia.myresource.common.domain.Event

sealed class ChangeAccountEvent : Event
