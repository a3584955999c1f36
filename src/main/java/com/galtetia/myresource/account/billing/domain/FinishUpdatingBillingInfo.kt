/*
 * Billing effect that carries the account, an optional address, an optional full name and a
 * required phone number, and is not Parcelable, unlike the events.
 */
package com.galtetia.myresource.account.billing.domain

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.Address

data class FinishUpdatingBillingInfo(
    val account: Account,
    val address: Address?,
    val fullName: String?,
    val phoneNumber: String
) : BillingEffect()
