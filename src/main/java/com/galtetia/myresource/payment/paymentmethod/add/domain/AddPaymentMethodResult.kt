/*
 * Models the outcomes of adding a payment method as AddPaymentMethodEvent subtypes, so results
 * share one type with field edits.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.User
import kotlinx.parcelize.Parcelize

sealed class AddPaymentMethodResult : AddPaymentMethodEvent() {

    @Parcelize
    data class Success constructor(val user: User, val paymentMethod: PaymentMethod.Local? = null) : AddPaymentMethodResult()
    @Parcelize
    object Empty : AddPaymentMethodResult()
}
