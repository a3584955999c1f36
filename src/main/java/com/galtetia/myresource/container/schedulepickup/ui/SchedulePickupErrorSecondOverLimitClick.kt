/*
 * Handles taps on a second over-limit error message. It checks the tapped character offset for an
 * annotation whose tag equals phone, and on a match it sends the OverCreditLimit support phone to
 * the call callback.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.ui.text.AnnotatedString
import app.payment.CreditCheck
import app.payment.OverCreditLimit
import com.galtetia.myresource.common.domain.Phone

internal class SchedulePickupErrorSecondOverLimitClick(
    private val body: AnnotatedString,
    private val phone: String,
    private val callCustomerResponseCenter: (Phone) -> Unit,
    private val paymentInfo: CreditCheck
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        onTextClick(offset)
    }

    // Calls the support number only when the tapped offset lies on the phone annotation.
    private fun onTextClick(offset: Int) {
        // Using the same start and end returns only annotations whose range covers that single
        // offset, and an empty result means nothing happens.
        body.getStringAnnotations(
            tag = phone,
            start = offset,
            end = offset
        ).firstOrNull()?.let {
            // paymentInfo must be an OverCreditLimit here, because any other CreditCheck makes
            // this cast throw.
            callCustomerResponseCenter.invoke((paymentInfo as OverCreditLimit).supportPhone)
        }
    }
}
