/*
 * Wraps any Throwable into Result.Error typed for a nullable default payment-method id, keeping
 * the throwable as the cause.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.domain.PaymentMethodId
import com.galtetia.myresource.common.domain.Result

internal object ThrowableToResult : (Throwable) -> Result<PaymentMethodId?> {
    override fun invoke(it: Throwable): Result<PaymentMethodId?> = Result.Error(it)
}
