/*
 * Loads a CreditLimit wrapped in Result, refreshing by default, and clears it.
 */
package com.galtetia.myresource.common.domain

import io.reactivex.Completable
import io.reactivex.Single

interface CreditLimitStore {

    fun get(refresh: Boolean = true): Single<Result<CreditLimit>>
    fun clear(): Completable
}
