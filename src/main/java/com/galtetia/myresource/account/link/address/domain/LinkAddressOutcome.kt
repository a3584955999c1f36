/*
 * Closes the set of link-address outcomes to two data-free parcelable events.
 */
package com.galtetia.myresource.account.link.address.domain

import kotlinx.parcelize.Parcelize

sealed class LinkAddressOutcome : LinkAccountEvent() {
    @Parcelize
    object DismissedOutcome : LinkAddressOutcome()
    @Parcelize
    object ConfirmedOutcome : LinkAddressOutcome()
}
