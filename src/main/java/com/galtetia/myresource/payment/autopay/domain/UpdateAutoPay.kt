/*
 * An effect carrying the method, start date, amounts, balance option and payment option needed to
 * submit an auto-pay update. Unlike the events, it defines no parceling code.
 */
package com.galtetia.myresource.payment.autopay.domain

import com.galtetia.myresource.common.data.PaymentOption
import com.galtetia.myresource.common.domain.PaymentMethod
import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class UpdateAutoPay(
    val paymentMethod: PaymentMethod,
    val startDate: LocalDate,
    val maxPaymentAmount: BigDecimal,
    val payBalanceDue: AutoPayModel.PayBalanceDue?,
    val balanceDue: BigDecimal?,
    val paymentOption: PaymentOption
) :
    AutoPayEffect()
