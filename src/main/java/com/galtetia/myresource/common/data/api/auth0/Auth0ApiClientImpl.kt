/*
 * Implements Auth0ApiClient on top of the shared ApiClient. Each call serializes its metadata with
 * a Moshi adapter, looks up a module URL, puts the user id into it, and sends a PATCH with the
 * bearer string. The raw response is then converted into a typed Response. Both methods use the
 * same pipeline and differ only in module key and adapter.
 */
package com.galtetia.myresource.common.data.api.auth0

import com.galtetia.myresource.common.data.api.ApiClient
import com.squareup.moshi.Moshi
import io.reactivex.Single
import retrofit2.Response
import okhttp3.RequestBody.Companion.toRequestBody

class Auth0ApiClientImpl(
    private val apiClient: ApiClient,
    moshi: Moshi,
) : Auth0ApiClient {

    /**
     * Adapters are built once when the client is constructed and reused for every request.
     */
    private val setDefaultAccountRequestAdapter = moshi.adapter(Auth0ApiClient.AccountUserMetadata::class.java)
    private val setDefaultPaymentMethodRequestAdapter =
        moshi.adapter(Auth0ApiClient.PaymentMethodUserMetadata::class.java)

    override fun setDefaultAccount(
        bearerJwt: String,
        userId: String,
        defaultAccount: Auth0ApiClient.AccountUserMetadata,
    ): Single<Response<Any>> {
        // Serialization runs as soon as the method is called, before anything subscribes to the
        // returned Single.
        val body = setDefaultAccountRequestAdapter.toJson(defaultAccount)
        val requestBody = body.toRequestBody(apiClient.applicationJsonMediaType)

        // The module URL is a format string that takes the user id
        return apiClient.urlFromApiModule("set-default-account")
            .map { it.format(userId) }
            .flatMap { url -> apiClient.request("PATCH", url, bearerJwt, requestBody) }
            .map { response -> apiClient.toTypedResponse<Any>(response, null) }
    }

    override fun setDefaultPaymentMethod(
        bearerJwt: String,
        userId: String,
        defaultPaymentMethod: Auth0ApiClient.PaymentMethodUserMetadata,
    ): Single<Response<Any>> {
        val body = setDefaultPaymentMethodRequestAdapter.toJson(defaultPaymentMethod)
        val requestBody = body.toRequestBody(apiClient.applicationJsonMediaType)

        // The module URL is a format string that takes the user id
        return apiClient.urlFromApiModule("set-default-payment-method")
            .map { it.format(userId) }
            .flatMap { url -> apiClient.request("PATCH", url, bearerJwt, requestBody) }
            .map { response -> apiClient.toTypedResponse<Any>(response, null) }
    }
}
