package com.galtetia.myresource.account.billing.domain

import kotlinx.parcelize.Parcelize

/**
 * address1 is nullable, so update must handle null input.
 */
@Parcelize
data class Address1Changed(val address1: String?) : BillingInfoEvent()
