/*
 * Covariant outcome type; Error extends Result<Nothing>, so it fits any Result<T>.
 */
package com.galtetia.myresource.common.domain

sealed class Result<out T> {
    data class Success<out T>(
        val data: T
    ) : Result<T>()

    data class Error(
        val throwable: Throwable? = null
    ) : Result<Nothing>()
}
