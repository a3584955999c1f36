/*
 * Billing event carrying a new first address line, which may be null.
 */
package com.galtetia.myresource.account.billing.domain

import kotlinx.parcelize.Parcelize
import com.galtetia.myresource.account.billing.domain.BillingEvent as BillingInfoEvent

@Parcelize
data class Address1Changed(val address1: String?) : BillingInfoEvent()
