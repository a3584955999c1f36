/*
 * Billing events reporting address-check results: Idle carries nothing, while Success carries the
 * resulting Address.
 */
package com.galtetia.myresource.account.billing.domain

import com.galtetia.myresource.common.domain.Address

import kotlinx.parcelize.Parcelize
import com.galtetia.myresource.account.billing.domain.BillingEvent as BillingInfoEvent

sealed class AddressCheckResult : BillingInfoEvent() {

    @Parcelize
    object Idle : AddressCheckResult()

    @Parcelize
    data class Success(val address: Address) : AddressCheckResult()

}
