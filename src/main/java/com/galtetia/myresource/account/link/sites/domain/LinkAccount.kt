/*
 * Effect asking for the given address to be linked with the given account.
 */
package com.galtetia.myresource.account.link.sites.domain

import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.AddressAccount

data class LinkAccount(
        val address: Address,
        val addressAccount: AddressAccount
) : LinkAccountEffect()
