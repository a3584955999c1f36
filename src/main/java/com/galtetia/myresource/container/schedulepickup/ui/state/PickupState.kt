/*
 * Adds data-carrying states under PickupChoice, so every PickupState is also a Parcelable
 * PickupChoice. Because both classes are sealed, a when over PickupChoice must cover the three
 * objects plus these four data classes. The sealed parent holds no fields, and each subclass is
 * parcelized on its own.
 */
package com.galtetia.myresource.container.schedulepickup.ui.state

import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.Email
import com.galtetia.myresource.common.domain.Phone
import com.galtetia.myresource.common.domain.SiteId
import kotlinx.parcelize.Parcelize

sealed class PickupState : PickupChoice() {
    @Parcelize
    data class Residential(
        val siteId: SiteId,
        val siteAddress: String,
        val containerId: ContainerId,
        val containerName: String,
        val contactMethod: String,
        val purchaseOrderNumber: String,
        val comments: String,
        val supportPhone: Phone
    ) : PickupState()

    /**
     * Matches Residential field for field except for the added pickupDate.
     */
    @Parcelize
    data class Commercial(
        val siteId: SiteId,
        val siteAddress: String,
        val containerId: ContainerId,
        val containerName: String,
        val pickupDate: String,
        val contactMethod: String,
        val purchaseOrderNumber: String,
        val comments: String,
        val supportPhone: Phone
    ) : PickupState()

    /**
     * Adds payment and invoice fields, all kept as plain strings with no parsing or validation
     * here.
     */
    @Parcelize
    data class Industrial(
        val siteId: SiteId,
        val siteAddress: String,
        val containerId: ContainerId,
        val containerName: String,
        val pickupDate: String,
        val contactMethod: String,
        val purchaseOrderNumber: String,
        val comments: String,
        val paymentAmount: String,
        val paymentType: String,
        val chargesInvoice: String,
        val returnAfterPickup: String,
        val supportPhone: Phone
    ) : PickupState()

    /**
     * Carries business and email details but no site or container identifiers.
     */
    @Parcelize
    data class CreditLimitIncrease(
        val businessName: String,
        val city: String,
        val state: String,
        val requestDate: String,
        val contactMethod: String,
        val email: Email,
        val supportPhone: Phone
    ) : PickupState()
}
