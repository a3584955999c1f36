package com.galtetia.myresource.common.domain

import aa.AccountHolderNameChanged
import aa.BankNameChanged

interface PaymentsStore {
    /**
     * Calling get() with no argument passes refresh = false.
     */
    fun get(
        refresh: Boolean = false,
    ): BankNameChanged

    fun clear(): AccountHolderNameChanged
}
