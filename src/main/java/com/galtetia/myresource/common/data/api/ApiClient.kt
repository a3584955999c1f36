/*
 * Runs OkHttp requests as RxJava Singles and decodes the replies into Retrofit responses. The
 * usual flow is urlFromApiModule for the address, then request, which adds no-cache control and
 * headers and enqueues the call through Firebase Performance's OkHttp wrapper, then
 * toTypedResponse.
 */
package com.galtetia.myresource.common.data.api

import io.reactivex.Single
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.galtetia.myresource.common.domain.ConfigurationStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.apiModule
import com.squareup.moshi.JsonAdapter
import java.io.IOException
import retrofit2.Response as i_2
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

private const val AUTHORIZATION = "Authorization"

class ApiClient(
    private val configurationStore: ConfigurationStore,
    private val okHttpClient: OkHttpClient
) {
    val applicationJsonMediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * Sent on every request, so OkHttp revalidates with the server rather than serving a stored
     * response.
     */
    private val cacheControl = CacheControl.Builder()
        .noCache()
        .build()

    object HttpMethod {
        const val GET = "GET"
        const val POST = "POST"
        const val PUT = "PUT"
        const val PATCH = "PATCH"
        const val DELETE = "DELETE"
    }

    private fun enqueueRequest(request: Request): Single<Response> {
        return Single.create { emitter ->
            val newCall = okHttpClient.newCall(request)
            emitter.setCancellable { newCall.cancel() }
            FirebasePerfOkHttpClient.enqueue(newCall, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // tryOnError drops the error if the subscriber is already disposed, instead of
                    // reporting it as undeliverable.
                    emitter.tryOnError(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // A disposed subscriber will never read the response, so it is closed here to
                    // free the connection; otherwise the subscriber owns the response.
                    if (emitter.isDisposed) {
                        response.close()
                    } else {
                        emitter.onSuccess(response)
                    }
                }
            })
        }
    }

    private fun newRequestBuilder(url: String, bearerJwt: String?): Request.Builder {
        val builder = Request.Builder()
            .cacheControl(cacheControl)
            .url(url)

        if (bearerJwt != null) {
            builder.header(AUTHORIZATION, bearerJwt)
        }
        return builder
    }

    fun request(
        method: String,
        url: String,
        jwt: String?,
        body: RequestBody?,
        headers: Headers? = null
    ): Single<Response> {
        // OkHttp throws here if a GET has a body, or if a POST, PUT or PATCH has none.
        val builder = newRequestBuilder(url, jwt).method(method, body)
        if (headers != null) {
            for ((name, value) in headers) {
                // addHeader appends, so a name that is already set is sent twice rather than
                // replaced.
                builder.addHeader(name, value)
            }
        }
        return enqueueRequest(builder.build())
    }

    fun <T> toTypedResponse(response: Response, jsonAdapter: JsonAdapter<T>?): i_2<T> {
        val typedResponse: i_2<T> = if (response.isSuccessful) {
            val responseBody = response.body

            if (jsonAdapter != null && responseBody != null) {
                // string() reads the body and closes it; an empty body or malformed JSON makes
                // fromJson throw, which fails the caller's Single.
                val responseString = responseBody.string()
                if (responseString != null) {
                    val typedResponseBody = jsonAdapter.fromJson(responseString)
                    // This builds a fresh raw response from the code alone, so the original
                    // headers are not kept.
                    i_2.success(
                        response.code,
                        typedResponseBody
                    ) ?: i_2.success(null, response)
                } else {
                    i_2.success(null, response)
                }
            } else {
                // With a null adapter, even a 200 that has content ends up here: the body is null
                // and the original raw response is kept.
                i_2.success(null, response)
            }
        } else {
            // Error statuses are not read here; their body, or an empty one if there is none,
            // becomes errorBody.
            i_2.error(
                response.body ?: "".toResponseBody(),
                response
            )
        }
        return typedResponse
    }

    /**
     * A failed configuration load becomes this Single's error, and a key missing from urls fails
     * it with NoSuchElementException.
     */
    fun urlFromApiModule(key: String): Single<String> = configurationStore.get()
        .map { configuration ->
            when (configuration) {
                is Result.Error -> throw configuration.throwable!!
                is Result.Success -> configuration.data.apiModule.urls.getValue(key)
            }
        }
}
