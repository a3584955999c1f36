/*
 * Parcelable screen state that holds the address and two AddressAccount variants, whether a link
 * request is running, the link outcome if any, and which of two screens came before.
 */
package com.galtetia.myresource.account.link.sites.domain

import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.AddressAccount
import com.galtetia.myresource.common.domain.Model
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkAccountSitesModel(
    val address: Address,
    val summaryRoutedAddressAccount: AddressAccount,
    val directBilledAddressAccount: AddressAccount,
    val linkAccountInProgress: Boolean = false,
    val linkAccountResult: LinkAccountResult? = null,
    val previousScreen: PreviousScreen,
) : Model {
    enum class PreviousScreen {
        DASHBOARD,
        MANAGE_ACCOUNT,
    }
}
