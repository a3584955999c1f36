package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.data.api.apigee.model.PaymentMethodResponseBody
import retrofit2.Response
/**
 * A null body or null errors list counts as valid when e() is true.
 */
internal object UpsertResponseIsValid : (Response<PaymentMethodResponseBody>) -> Boolean {

    // Valid when the call succeeded and the body reports no errors
    override fun invoke(response: Response<PaymentMethodResponseBody>): Boolean =
        response.isSuccessful() && response.body()?.errors?.isEmpty() != false
}
