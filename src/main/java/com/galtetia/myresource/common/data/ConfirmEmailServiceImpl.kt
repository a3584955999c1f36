/*
 * Confirms an email by sending a GET to the given link over OkHttp and completing once any
 * response arrives.
 */
package com.galtetia.myresource.common.data

import io.reactivex.Completable
import android.net.Uri

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.galtetia.myresource.common.domain.ConfirmEmailService

import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.Request

class ConfirmEmailServiceImpl(private val okHttpClient: OkHttpClient) : ConfirmEmailService {

    override fun confirmEmail(uri: Uri): Completable = Completable.create { emitter ->
        try {
            val request = Request.Builder()
                .url(uri.toString())
                .build()
            // The response status is not inspected, so an HTTP error status still completes; only
            // an IOException from the call reaches onError.
            FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
            emitter.onComplete()
        } catch (e: IOException) {
            emitter.onError(e)
        }
    }
}
