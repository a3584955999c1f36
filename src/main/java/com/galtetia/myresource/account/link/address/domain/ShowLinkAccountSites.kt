/*
 * Effect that opens site selection for an address, giving both account variants for it
 * (summary-routed and direct-billed) plus the origin screen.
 */
package com.galtetia.myresource.account.link.address.domain

import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.AddressAccount

data class ShowLinkAccountSites(
    val address: Address,
    val summaryRoutedAddressAccount: AddressAccount,
    val directBilledAddressAccount: AddressAccount,
    val previousScreen: LinkAccountAddressModel.PreviousScreen
) : LinkAccountAddressEffect()
