/*
 * Effect that pairs a complete BillingInfo with the account and an optional address; unlike the
 * events, it is not Parcelable.
 */
package com.galtetia.myresource.account.billing.domain

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.Address

data class UpdateBillingInfo(val billingInfo: BillingInfo, val account: Account, val address: Address?) : BillingEffect()
