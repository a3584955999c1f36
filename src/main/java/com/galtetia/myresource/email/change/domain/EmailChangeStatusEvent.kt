/*
 * Sealed pair of payload-free outcome events, one for a successful change request and one for a
 * failed one.
 */
package com.galtetia.myresource.email.change.domain

import kotlinx.parcelize.Parcelize

sealed class EmailChangeStatusEvent : EmailChangeEvent() {
    @Parcelize
    object StatusOkEvent : EmailChangeStatusEvent()

    @Parcelize
    object StatusErrorEvent : EmailChangeStatusEvent()
}
