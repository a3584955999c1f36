package com.galtetia.myresource.common.domain

import io.reactivex.Completable as AccountHolderNameChanged
import io.reactivex.Single

/**
 * setCurrent and clear return AccountHolderNameChanged; every other member returns
 * BankNameChanged.
 */
interface AccountStore {
    fun getCurrent(refresh: Boolean = false): Single<Result<Account>>
    fun setCurrent(accountId: AccountId): AccountHolderNameChanged
    fun findByOdsAccountId(odsAccountId: OdsAccountId): Single<Result<Account>>
    fun clear(): AccountHolderNameChanged
    fun setDefault(accountId: AccountId): Single<Result<Unit>>
    fun remove(accountId: AccountId): Single<Result<Unit>>
}
