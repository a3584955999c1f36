// Texts the schedule-pickup view model shows in its confirmation and error states.
package com.galtetia.myresource.container.schedulepickup.ui

/**
 * Plain string properties, so whatever implements them decides where the texts come from, and a
 * test can supply fixed ones.
 */
interface ScheduleMessages {
    val limitIncreaseSuccess: String
    val scheduleSuccess: String
    val existingPaymentMethod: String
    val requestUnsuccessful: String
    val addToNextInvoice: String
    val limitIncreaseFailure: String
}
