package com.galtetia.myresource.common.domain

import events.AccountHolderNameChanged
import events.BankNameChanged

/**
 * setCurrent and clear return AccountHolderNameChanged; every other member returns
 * BankNameChanged.
 */
interface AccountStore {
    fun getCurrent(refresh: Boolean = false): BankNameChanged
    fun setCurrent(accountId: String): AccountHolderNameChanged
    fun findByOdsAccountId(odsAccountId: String): BankNameChanged
    fun clear(): AccountHolderNameChanged
    fun setDefault(accountId: String): BankNameChanged
    fun remove(accountId: String): BankNameChanged
}
