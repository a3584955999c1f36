// Effect: look up the service accounts at a checked address.
package com.galtetia.myresource.account.link.address.domain

import com.galtetia.myresource.common.domain.Address

/**
 * Holds only the address; data-class equality and hashing depend on that one Address value.
 */
data class CheckAddressAccounts(val address: Address) : LinkAccountAddressEffect()
