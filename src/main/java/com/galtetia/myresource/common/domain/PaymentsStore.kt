/*
 * Contract to fetch payments, optionally refreshed, and clear them.
 */
package com.galtetia.myresource.common.domain

import io.reactivex.Completable
import io.reactivex.Single

interface PaymentsStore {
    fun get(
        refresh: Boolean = false,
    ): Single<Result<Payments>>

    fun clear(): Completable
}
