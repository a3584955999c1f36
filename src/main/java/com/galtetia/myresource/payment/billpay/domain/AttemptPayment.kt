/*
 * Effect requesting a bill payment; a null paymentAmount means the whole balanceDue is paid on
 * date.
 */
package com.galtetia.myresource.payment.billpay.domain

import com.galtetia.myresource.common.domain.PaymentMethod
import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class AttemptPayment(
    val paymentMethod: PaymentMethod,
    val balanceDue: BigDecimal,
    val paymentAmount: BigDecimal?,
    val date: LocalDate
) : BillPayEffect()
