package com.galtetia.myresource.common.data.api.mr.model

import com.galtetia.myresource.common.domain.PaymentMethodId
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.math.BigDecimal

data class PaymentRule(
    val accountId: String?,
    val accountLocked: String?,
    val ceilingPaymentAmount: Amount?,
    val endDate: String?,
    val paymentMethodId: String?,
    val paymentOption: String?,
    val paymentRuleId: String?,
    val startDate: String?,
    val stopPayment: String?
) {

    /**
     * Enabled only when a payment method, a ceiling amount and a start date are all present.
     */
    fun toDomainPaymentRule(): com.galtetia.myresource.common.domain.PaymentRule {
        // A missing payment method, ceiling or start date gives Disabled; endDate, stopPayment,
        // accountLocked and paymentOption never affect the result.
        return if (paymentMethodId != null && ceilingPaymentAmount != null && startDate != null) {
            val id = PaymentMethodId(paymentMethodId)
            // The display amount carries one leading character before the number
            val max = BigDecimal(ceilingPaymentAmount.display.removeRange(0, 1))
            // Throws DateTimeParseException unless the date has a two-digit month and day and a
            // four-digit year.
            val start = startDate.let { LocalDate.parse(it, startDateFormatter) }
            com.galtetia.myresource.common.domain.PaymentRule.Enabled(id, start, max)
        } else {
            com.galtetia.myresource.common.domain.PaymentRule.Disabled
        }
    }

    companion object {
        /**
         * DateTimeFormatter is immutable, so one shared instance serves every call.
         */
        private val startDateFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
    }
}
