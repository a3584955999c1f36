/*
 * Pulls the id from an upsert response body and wraps it as a PaymentMethodId result.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.data.api.apigee.model.PaymentMethodResponseBody
import com.galtetia.myresource.common.domain.PaymentMethodId
import com.galtetia.myresource.common.domain.Result
import retrofit2.Response
internal object UpsertResponseToPaymentMethodId : (Response<PaymentMethodResponseBody>) -> Result<PaymentMethodId?> {

    /**
     * The HTTP status and body errors are not checked here. A null body or a null id yields
     * Success(null), while a present id such as "abc" yields Success(PaymentMethodId("abc")).
     */
    override fun invoke(response: Response<PaymentMethodResponseBody>): Result<PaymentMethodId?> =
        Result.Success(
            response.body()
                ?.id
                ?.let(::PaymentMethodId)
        )
}
