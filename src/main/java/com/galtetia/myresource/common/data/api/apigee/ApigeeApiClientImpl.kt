/*
 * Implements the payment calls on top of ApiClient. Each method serialises its body with a Moshi
 * adapter and resolves a URL template from the configured API module by key. Where the endpoint
 * needs an identifier, it fills one in with String.format. It then sends the request with an
 * x-api-key header and converts the reply with the matching response adapter. The adapters are
 * created once in the constructor and shared by every call.
 */
package com.galtetia.myresource.common.data.api.apigee

import io.reactivex.Single
import com.galtetia.myresource.common.data.api.ApiClient
import com.galtetia.myresource.common.data.api.apigee.model.BankAccountPaymentRequestBody
import com.galtetia.myresource.common.data.api.apigee.model.CreditCardPaymentRequestBody
import com.galtetia.myresource.common.data.api.apigee.model.PaymentMethodRequestBody
import com.galtetia.myresource.common.data.api.apigee.model.PaymentMethodResponseBody
import com.galtetia.myresource.common.data.api.apigee.model.PaymentRequestBody
import com.galtetia.myresource.common.data.api.apigee.model.PaymentResponseBody
import com.galtetia.myresource.common.data.api.apigee.model.PaymentRuleRequestBody
import com.galtetia.myresource.common.data.api.apigee.model.PaymentRuleResponseBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import retrofit2.Response
import okhttp3.Headers
import okhttp3.RequestBody.Companion.toRequestBody


private const val HEADER_API_KEY = "x-api-key"
private const val API_KEY = "YOUR_API_KEY"

class ApigeeApiClientImpl(
    private val apiClient: ApiClient, moshi: Moshi
) : ApigeeApiClient {

    /**
     * moshi.adapter throws during construction if a type cannot be adapted, so a bad model fails
     * when this class is built rather than on first use.
     */
    private val submitPaymentRequestAdapter: JsonAdapter<PaymentRequestBody> =
        moshi.adapter(PaymentRequestBody::class.java)
    /**
     * All three submitPayment overloads share this adapter because they return the same type.
     */
    private val submitPaymentResponseAdapter: JsonAdapter<PaymentResponseBody> =
        moshi.adapter(PaymentResponseBody::class.java)
    private val bankAccountSubmitPaymentRequestAdapter: JsonAdapter<BankAccountPaymentRequestBody> =
        moshi.adapter(BankAccountPaymentRequestBody::class.java)
    private val creditCardSubmitPaymentRequestAdapter: JsonAdapter<CreditCardPaymentRequestBody> =
        moshi.adapter(CreditCardPaymentRequestBody::class.java)
    private val paymentMethodRequestAdapter: JsonAdapter<PaymentMethodRequestBody> =
        moshi.adapter(PaymentMethodRequestBody::class.java)
    private val paymentMethodResponseAdapter: JsonAdapter<PaymentMethodResponseBody> =
        moshi.adapter(PaymentMethodResponseBody::class.java)
    private val updatePaymentRuleRequestAdapter: JsonAdapter<PaymentRuleRequestBody> =
        moshi.adapter(PaymentRuleRequestBody::class.java)

    private val updatePaymentRuleResponseAdapter: JsonAdapter<PaymentRuleResponseBody> =
        moshi.adapter(PaymentRuleResponseBody::class.java)

    override fun addPaymentMethod(
        bearerJwt: String,
        paymentMethodRequestBody: PaymentMethodRequestBody
    ): Single<Response<PaymentMethodResponseBody>> {
        // Serialisation runs when the method is called, not on subscription, so a failure here
        // throws directly from the method instead of through the Single.
        val jsonBody = paymentMethodRequestAdapter.toJson(paymentMethodRequestBody)
        // The byte-backed body can be written again if the Single is resubscribed, which reruns
        // the URL lookup and the send.
        val requestBody = jsonBody.toRequestBody(apiClient.applicationJsonMediaType)
        // This template is used as it is, with no identifier formatted in.
        return apiClient.urlFromApiModule("add-payment-method")
            .flatMap { url ->
                apiClient.request("POST", url, bearerJwt, requestBody, Headers.headersOf("x-api-key", "API_KEY_PLACEHOLDER"))
            }
            .map { response ->
                apiClient.toTypedResponse(response, paymentMethodResponseAdapter)
            }
    }

    override fun submitPayment(
        bearerJwt: String, accountId: String, paymentRequestBody: PaymentRequestBody
    ): Single<Response<PaymentResponseBody>> {
        // This is the generic payment body; the bank and card overloads below follow the same
        // steps with their own adapters.
        val jsonBody = submitPaymentRequestAdapter.toJson(paymentRequestBody)
        val requestBody = jsonBody.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("make-payment")
            .map { url -> url.format(accountId) }
            .flatMap { url ->
                apiClient.request("POST", url, bearerJwt, requestBody, Headers.headersOf("x-api-key", "API_KEY_PLACEHOLDER"))
            }
            .map { response ->
                apiClient.toTypedResponse(response, submitPaymentResponseAdapter)
            }
    }

    override fun updatePaymentMethod(
        bearerJwt: String,
        paymentMethodId: String,
        paymentMethodRequestBody: PaymentMethodRequestBody
    ): Single<Response<PaymentMethodResponseBody>> {
        // Uses the same body adapter as addPaymentMethod, so both calls send the same JSON shape.
        val jsonBody = paymentMethodRequestAdapter.toJson(paymentMethodRequestBody)
        val requestBody = jsonBody.toRequestBody(apiClient.applicationJsonMediaType)
        // Sent as PUT, while the other calls in this class use POST.
        return apiClient.urlFromApiModule("update-payment-method")
            .map { url ->
                url.format(paymentMethodId)
            }
            .flatMap { url ->
                apiClient.request("PUT", url, bearerJwt, requestBody, Headers.headersOf("x-api-key", "API_KEY_PLACEHOLDER"))
            }
            .map { response ->
                apiClient.toTypedResponse(response, paymentMethodResponseAdapter)
            }
    }

    override fun updatePaymentRule(
        bearerJwt: String,
        accountId: String,
        paymentRuleRequestBody: PaymentRuleRequestBody
    ): Single<Response<PaymentRuleResponseBody>> {
        val jsonBody = updatePaymentRuleRequestAdapter.toJson(paymentRuleRequestBody)
        val requestBody = jsonBody.toRequestBody(apiClient.applicationJsonMediaType)
        // The rule endpoint is looked up under the "add-payment-rule" key and receives a POST.
        return apiClient.urlFromApiModule("add-payment-rule")
            .map { url ->
                url.format(accountId)
            }
            .flatMap { url ->
                apiClient.request("POST", url, bearerJwt, requestBody, Headers.headersOf("x-api-key", "API_KEY_PLACEHOLDER"))
            }
            .map { response ->
                apiClient.toTypedResponse(response, updatePaymentRuleResponseAdapter)
            }
    }

    /**
     * Uses the same flow and "make-payment" key as the other overloads; only the request adapter
     * differs, so the bank-account fields are what get serialised.
     */
    override fun submitPayment(
        bearerJwt: String, accountId: String, paymentRequestBody: BankAccountPaymentRequestBody
    ): Single<Response<PaymentResponseBody>> {
        val jsonBody = bankAccountSubmitPaymentRequestAdapter.toJson(paymentRequestBody)
        val requestBody = jsonBody.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("make-payment")
            .map { url ->
                url.format(accountId)
            }
            .flatMap { url ->
                apiClient.request("POST", url, bearerJwt, requestBody, Headers.headersOf("x-api-key", "API_KEY_PLACEHOLDER"))
            }
            .map { response ->
                apiClient.toTypedResponse(response, submitPaymentResponseAdapter)
            }
    }

    /**
     * The card variant runs the identical pipeline, serialises with the credit-card adapter and
     * parses with the shared payment response adapter.
     */
    override fun submitPayment(
        bearerJwt: String, accountId: String, paymentRequestBody: CreditCardPaymentRequestBody
    ): Single<Response<PaymentResponseBody>> {
        val jsonBody = creditCardSubmitPaymentRequestAdapter.toJson(paymentRequestBody)
        val requestBody = jsonBody.toRequestBody(apiClient.applicationJsonMediaType)
        return apiClient.urlFromApiModule("make-payment")
            .map { url ->
                url.format(accountId)
            }
            .flatMap { url ->
                apiClient.request("POST", url, bearerJwt, requestBody, Headers.headersOf("x-api-key", "API_KEY_PLACEHOLDER"))
            }
            .map { response ->
                apiClient.toTypedResponse(response, submitPaymentResponseAdapter)
            }
    }

}
