package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.data.api.apigee.model.PaymentMethodResponseBody
import retrofit2.Response as i_2
/**
 * A null body or null errors list counts as valid when e() is true.
 */
internal object UpsertResponseIsValid : (i_2<PaymentMethodResponseBody>) -> Boolean {

    // Valid when the call succeeded and the body reports no errors
    override fun invoke(response: i_2<PaymentMethodResponseBody>): Boolean =
        response.isSuccessful() && response.body()?.errors?.isEmpty() != false
}
