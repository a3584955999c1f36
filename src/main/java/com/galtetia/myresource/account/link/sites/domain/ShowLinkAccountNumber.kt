/*
 * Effect carrying the address and origin screen needed to show the account number.
 */
package com.galtetia.myresource.account.link.sites.domain

import com.galtetia.myresource.common.domain.Address

data class ShowLinkAccountNumber(
        val address: Address,
        val previousScreen: LinkAccountSitesModel.PreviousScreen
) : LinkAccountEffect()
