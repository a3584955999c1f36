/*
 * Sealed base of this flow's events, so a when over them can be exhaustive.
 */
package com.galtetia.myresource.account.link.address.domain

import com.galtetia.myresource.common.domain.Event

sealed class LinkAccountEvent : Event
