/*
 * Effect to open the account-number step for an address and origin screen.
 */
package com.galtetia.myresource.account.link.address.domain

import com.galtetia.myresource.common.domain.Address

data class ShowLinkAccountNumber(
    val address: Address,
    val previousScreen: LinkAccountAddressModel.PreviousScreen
) : LinkAccountAddressEffect()
