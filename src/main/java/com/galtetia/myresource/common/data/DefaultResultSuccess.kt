/*
 * Wraps a stored Result<Unit> as a function that ignores its payment-method list argument and
 * returns that stored result.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.Result

internal class DefaultResultSuccess(private val defaultResult: Result<Unit>) :
    (Result<List<PaymentMethod>>) -> Result.Success<Unit> {
    override fun invoke(it: Result<List<PaymentMethod>>): Result.Success<Unit> {
        // The cast throws ClassCastException when defaultResult is not a Result.Success.
        @Suppress("UNCHECKED_CAST")
        return defaultResult as Result.Success<Unit>
    }
}
