/*
 * Five singleton outcome effects under AutoPayEffect; because the class is sealed, a `when` over
 * it can be exhaustive.
 */
package com.galtetia.myresource.payment.autopay.domain

sealed class AutoPayOutcome : AutoPayEffect() {
    object DeclinedOutcome : AutoPayOutcome()
    object ApprovedOutcome : AutoPayOutcome()
    object PendingOutcome : AutoPayOutcome()
    object CancelledOutcome : AutoPayOutcome()
    object ScheduledOutcome: AutoPayOutcome()
}
