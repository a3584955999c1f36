/*
 * Declares the payment calls: adding and updating payment methods, updating a payment rule, and
 * submitting a payment with one of three body types. Each call takes the caller's bearer JWT and
 * returns a Single of a Retrofit Response, so the HTTP status travels with the parsed body.
 */
package com.galtetia.myresource.common.data.api.apigee

import io.reactivex.Single
import com.galtetia.myresource.common.data.api.apigee.model.BankAccountPaymentRequestBody
import com.galtetia.myresource.common.data.api.apigee.model.CreditCardPaymentRequestBody
import com.galtetia.myresource.common.data.api.apigee.model.PaymentMethodRequestBody
import com.galtetia.myresource.common.data.api.apigee.model.PaymentRequestBody
import com.galtetia.myresource.common.data.api.apigee.model.PaymentRuleRequestBody
import com.galtetia.myresource.common.data.api.apigee.model.PaymentMethodResponseBody
import com.galtetia.myresource.common.data.api.apigee.model.PaymentResponseBody
import com.galtetia.myresource.common.data.api.apigee.model.PaymentRuleResponseBody
import retrofit2.Response

interface ApigeeApiClient {
    fun addPaymentMethod(
        bearerJwt: String,
        paymentMethodRequestBody: PaymentMethodRequestBody
    ): Single<Response<PaymentMethodResponseBody>>

    /**
     * paymentMethodId identifies which stored method the new body replaces.
     */
    fun updatePaymentMethod(
        bearerJwt: String,
        paymentMethodId: String,
        paymentMethodRequestBody: PaymentMethodRequestBody
    ): Single<Response<PaymentMethodResponseBody>>

    fun updatePaymentRule(
        bearerJwt: String,
        accountId: String,
        paymentRuleRequestBody: PaymentRuleRequestBody
    ): Single<Response<PaymentRuleResponseBody>>

    fun submitPayment(
        bearerJwt: String,
        accountId: String,
        paymentRequestBody: PaymentRequestBody
    ): Single<Response<PaymentResponseBody>>

    /**
     * The overload is picked at compile time by the body's static type, and all three produce the
     * same response type.
     */
    fun submitPayment(
        bearerJwt: String,
        accountId: String,
        paymentRequestBody: BankAccountPaymentRequestBody
    ): Single<Response<PaymentResponseBody>>

    fun submitPayment(
        bearerJwt: String,
        accountId: String,
        paymentRequestBody: CreditCardPaymentRequestBody
    ): Single<Response<PaymentResponseBody>>
}
