// Navigation effect: back to Manage Account once the billing information is saved.
package com.galtetia.myresource.account.billing.domain

import com.galtetia.myresource.common.domain.Account

/**
 * Wraps a single Account in a BillingEffect; equal accounts make equal snapshots.
 */
data class AccountSnapshot(val account: Account) : BillingEffect()
