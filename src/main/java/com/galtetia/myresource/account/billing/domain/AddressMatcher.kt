package com.galtetia.myresource.account.billing.domain

import com.galtetia.myresource.common.domain.Account

/**
 * Determines if an address entered by the user matches an address associated with an account.
 *
 * Every field must match exactly.
 */
internal fun BillingInfo.matchesAccountAddress(
  account: Account?
): Boolean {
  // A null account or missing account address never matches, so the caller falls back to an
  // address check.
  if (account != null) {
    val accountAddress = account.address
    if (accountAddress != null) {
      return address1 == accountAddress.line1 &&
          address2 == accountAddress.line2 &&
          city == accountAddress.city &&
          state == accountAddress.state &&
          zipCode == accountAddress.zipCode
    }
  }
  return false
}
