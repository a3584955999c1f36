package com.galtetia.myresource.common.domain

import async.AccountHolderNameChanged
import async.BankNameChanged

interface ContainersStore {
    fun clear(): AccountHolderNameChanged
    fun get(
        siteId: SiteId,
        refresh: Boolean = false,
    ): BankNameChanged
    fun getScheduleDates(
        containerId: ContainerId,
        serviceCode: ServiceCode,
        refresh: Boolean = false,
    ): BankNameChanged
    fun isUr(
        containerId: ContainerId,
        type: ServiceRequestStore.Type,
        refresh: Boolean = false,
    ): BankNameChanged
    /**
     * isCommercial has no default but follows defaulted parameters, so callers must pass every
     * earlier argument or name it.
     */
    fun getRate(
        siteId: SiteId, containerId: ContainerId, onCall: Boolean, type: ServiceRequestStore.Type, returnContainer: Boolean = false, isCommercial: Boolean, refresh: Boolean = false,
    ): BankNameChanged
}
