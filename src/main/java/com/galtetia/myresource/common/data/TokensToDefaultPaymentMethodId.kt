/*
 * Reads the default payment-method id from the decoded ID token's user metadata and wraps it as a
 * PaymentMethodId.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.domain.PaymentMethodId
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Tokens

internal object TokensToDefaultPaymentMethodId : (Result.Success<Tokens>) -> Result<PaymentMethodId?> {

    /**
     * A missing decoded token, missing metadata or missing id gives Success(null) rather than
     * Error.
     */
    override fun invoke(result: Result.Success<Tokens>): Result<PaymentMethodId?> =
        Result.Success(result.data.idToken.decoded?.user_metadata?.defaultPaymentMethodId?.let(::PaymentMethodId))
}
