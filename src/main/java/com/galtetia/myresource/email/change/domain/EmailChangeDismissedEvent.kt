/*
 * Payload-free change event, parcelled as a singleton object with no fields.
 */
package com.galtetia.myresource.email.change.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object EmailChangeDismissedEvent : EmailChangeEvent()
