// Store of the current account's obligations (implemented by ObligationsStoreImpl).
package com.galtetia.myresource.common.domain

import io.reactivex.Completable
import io.reactivex.Single

interface ObligationsStore {
    /**
     * Both overloads default refresh to false, and each returns a Single of one Result; the first
     * takes no account id.
     */
    fun get(refresh: Boolean = false): Single<Result<Obligations>>

    fun get(accountId: AccountId?, refresh: Boolean = false): Single<Result<Obligations>>

    /**
     * Clearing reports its completion through a Completable.
     */
    fun clear(): Completable
}
