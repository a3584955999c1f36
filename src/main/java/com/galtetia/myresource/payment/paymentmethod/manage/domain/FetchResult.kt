/*
 * A closed set of two events: one carries a loaded PaymentMethods value, and the other is a
 * payload-free singleton, so a when over them needs only these two branches.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import com.galtetia.myresource.common.domain.PaymentMethods
import kotlinx.parcelize.Parcelize

sealed class FetchResult : ManagePaymentMethodsEvent() {

    @Parcelize
    data class Fetched(val paymentMethods: PaymentMethods) : FetchResult()

    @Parcelize
    object Pending : FetchResult()
}
