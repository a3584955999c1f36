/*
 * Turns a payment-methods API response into a domain result, converting each PaymentMethodV2 in
 * the wrapped data.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.data.api.mr.model.PaymentMethodV2
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.PaymentMethodsWrapper
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Wrapper
import com.galtetia.myresource.common.data.api.mr.model.toDomainPaymentMethod
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.Result
import retrofit2.Response
internal object PaymentMethodsResponseToResult : (Response<Wrapper<PaymentMethodsWrapper>>) -> Result<List<PaymentMethod>> {

    /**
     * This never yields Error and never checks the HTTP status. A missing body, data or
     * paymentMethods list makes the safe calls produce null, and orEmpty turns that into
     * Success(emptyList()).
     */
    override fun invoke(response: Response<Wrapper<PaymentMethodsWrapper>>): Result<List<PaymentMethod>> =
        Result.Success(
            response.body()
                ?.data
                ?.paymentMethods
                ?.map(PaymentMethodV2::toDomainPaymentMethod)
                .orEmpty()
        )
}
