/*
 * Joins a payment-method list result and a default-id result into one PaymentMethods value, in the
 * shape of an RxJava BiFunction as zip expects.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.PaymentMethodId
import com.galtetia.myresource.common.domain.PaymentMethods
import com.galtetia.myresource.common.domain.Result
import io.reactivex.functions.BiFunction
internal class SortedPaymentMethodsZip : BiFunction<Result<*>, Result<*>, PaymentMethods> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(
        paymentResultRemote: Result<*>,
        defaultPaymentResult: Result<*>
    ): PaymentMethods {
        // Both arguments must be Result.Success, since either cast throws ClassCastException on an
        // Error. The default id may be null, and the list is passed through unchanged.
        return PaymentMethods(
            paymentMethods = (paymentResultRemote as Result.Success<List<PaymentMethod>>).data,
            defaultPaymentMethodId = (defaultPaymentResult as Result.Success<PaymentMethodId?>)
                .data
        )
    }
}
