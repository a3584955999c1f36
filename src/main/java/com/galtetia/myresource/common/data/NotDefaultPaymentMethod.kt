package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.PaymentMethodId

internal class NotDefaultPaymentMethod(private val defaultPaymentMethodId: String?) :
    (PaymentMethod) -> Comparable<*> {

    // false sorts before true, so the default payment method comes first
    override fun invoke(it: PaymentMethod): Comparable<*> {
        // A null default id makes every method with a non-null id sort as non-default.
        return it.id != defaultPaymentMethodId?.let(::PaymentMethodId)
    }
}
