/*
 * Parcelable auto-pay rule: Disabled carries no data, while Enabled holds the payment method,
 * start date and a maximum amount that defaults to zero.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate

sealed class PaymentRule : Parcelable {
    @Parcelize
    object Disabled : PaymentRule()

    @Parcelize
    data class Enabled(
        val paymentMethodId: PaymentMethodId,
        val startDate: LocalDate,
        val maxPaymentAmount: BigDecimal = BigDecimal.ZERO
    ) : PaymentRule()
}
