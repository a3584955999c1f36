// Analytics action names and payment options the schedule-pickup view model reports.
package com.galtetia.myresource.container.schedulepickup.ui

/**
 * const vals, so each use is inlined at compile time. The first four are action names; the last
 * two are payment option values reported with them.
 */
internal object SchedulePickupAnalytics {
    const val submitSuccessAction = "Schedule A Pickup Success"
    const val submitFailureAction = "Schedule A Pickup Failure"
    const val creditIncreaseSuccessAction = "Credit Limit Increase Success"
    const val creditIncreaseFailureAction = "Credit Limit Increase Failure"
    const val payNowOption = "Pay Now"
    const val payLaterOption = "Pay Later"
}
