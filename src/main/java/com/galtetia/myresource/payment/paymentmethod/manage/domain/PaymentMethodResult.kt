/*
 * A closed pair of result events for one payment method. Both cases name that method's id, but
 * only Success also carries a PaymentMethods value, so an Error result has no list to read from.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import com.galtetia.myresource.common.domain.PaymentMethodId
import com.galtetia.myresource.common.domain.PaymentMethods
import kotlinx.parcelize.Parcelize

sealed class PaymentMethodResult : ManagePaymentMethodsEvent() {

    @Parcelize
    data class Success(
            val paymentMethodId: PaymentMethodId,
            val paymentMethods: PaymentMethods
    ) : PaymentMethodResult()

    @Parcelize
    data class Error(val paymentMethodId: PaymentMethodId) : PaymentMethodResult()

}
