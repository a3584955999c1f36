/*
 * Helpers for DordeNexStoreImpl: the 404 code constant, a check that counts only non-404 failures
 * as errors, and a bridge from a Play Services Task to an RxJava Single.
 */
@file:JvmName("DordeNexStoreImplKt")

package com.galtetia.myresource.common.data

import com.google.android.gms.tasks.Task
import com.galtetia.myresource.common.data.api.mr.model.DeviceProfile
import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Wrapper
import com.galtetia.myresource.common.domain.Result
import io.reactivex.Single
import retrofit2.Response
import timber.log.Timber

internal const val RESPONSE_CODE_404 = 404

// A 404 only means that no device profile exists yet, so it is not treated as an error.
internal fun Response<Wrapper<DeviceProfile>>.isError() =
    !isSuccessful &&
            code() != 404

internal fun Task<String>.toSingle() = Single.create<Result<String?>> { emitter ->
    this.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            Timber.d("push token received")
            emitter.onSuccess(Result.Success(task.result))
        } else {
            Timber.e(task.exception)
            // A failure is also emitted through onSuccess, wrapped in Result.Error, so this Single
            // never signals an error and callers such as Single.zip get the failure as a value.
            emitter.onSuccess(Result.Error(task.exception))
        }
    }
}
