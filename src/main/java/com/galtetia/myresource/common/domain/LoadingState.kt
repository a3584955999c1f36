/*
 * Models a parcelable loading lifecycle: idle, in progress, error, or finished with a parcelable
 * result.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LoadingState<out T : Parcelable> : Parcelable {
    @Parcelize
    data class Idle<T : Parcelable>(val placeholder: String = "") : LoadingState<T>()

    @Parcelize
    data class InProgress<T : Parcelable>(val placeholder: String = "") : LoadingState<T>()

    /**
     * The throwable defaults to null, so an error may carry no cause.
     */
    @Parcelize
    data class Error<T : Parcelable>(val throwable: Throwable? = null) : LoadingState<T>()

    @Parcelize
    data class Finished<T : Parcelable>(val value: T) : LoadingState<T>()
}
