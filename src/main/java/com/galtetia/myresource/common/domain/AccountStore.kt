/*
 * Declares an asynchronous account store: the current account, optionally refreshed, and lookups
 * arrive as a Single wrapping a Result, while choosing or clearing the current account only
 * signals completion.
 */
package com.galtetia.myresource.common.domain

import io.reactivex.Completable
import io.reactivex.Single

/**
 * setCurrent and clear return Completable; every other member returns
 * BankNameChanged.
 */
interface AccountStore {
    fun getCurrent(refresh: Boolean = false): Single<Result<Account>>
    fun setCurrent(accountId: AccountId): Completable
    fun findByOdsAccountId(odsAccountId: OdsAccountId): Single<Result<Account>>
    fun clear(): Completable
    fun setDefault(accountId: AccountId): Single<Result<Unit>>
    fun remove(accountId: AccountId): Single<Result<Unit>>
}
