package com.galtetia.myresource.common.domain

import events.AccountHolderNameChanged
import events.BankNameChanged

interface CreditLimitStore {

    /**
     * Callers that omit refresh get refresh = true.
     */
    fun get(refresh: Boolean = true): BankNameChanged
    fun clear(): AccountHolderNameChanged
}
