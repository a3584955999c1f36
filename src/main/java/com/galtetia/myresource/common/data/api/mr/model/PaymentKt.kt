/*
 * Maps a server payment to one domain payment subtype chosen by its status code, carrying over
 * only the payment id.
 */
@file:JvmName("PaymentKt")

package com.galtetia.myresource.common.data.api.mr.model

import com.galtetia.myresource.common.domain.PaymentId
import com.galtetia.myresource.common.domain.Payment as DomainPayment

internal fun Payment.toDomainPayment(): DomainPayment =
    when (paymentStatus) {
        "APR" -> DomainPayment.Approved(PaymentId(paymentId))
        "CNL" -> DomainPayment.Cancelled(PaymentId(paymentId))
        "PND", "QUD" -> DomainPayment.Pending(PaymentId(paymentId))
        "ERR" -> DomainPayment.Error(PaymentId(paymentId))
        else -> DomainPayment.Unknown(PaymentId(paymentId))
    }
