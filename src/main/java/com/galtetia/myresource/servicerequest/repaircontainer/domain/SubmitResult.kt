/*
 * Reports the outcome of the submit flow as a loop event: Success carries the contact details and
 * optional comments, and Cancelled carries nothing.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import kotlinx.parcelize.Parcelize

sealed class SubmitResult : RepairContainerEvent() {
    @Parcelize
    data class Success(val contactMethod: String, val contactPhone: String, val comments: String?) : SubmitResult()

    @Parcelize
    object Cancelled : SubmitResult()
}
