// Effect: check the entered billing address with the address service.
package com.galtetia.myresource.account.billing.domain

/**
 * Wraps the BillingInfo to check in a data-class BillingEffect.
 */
data class AddressMismatchEvent(val billingInfo: BillingInfo) : BillingEffect()
