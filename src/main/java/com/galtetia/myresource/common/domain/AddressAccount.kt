/*
 * Immutable Parcelable records describing an account tied to a billing address and a service site,
 * so the whole tree can be put into Android Bundles and Intents. The account number and second
 * address lines may be absent, and each address carries its own hash string.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressAccount(
    val name: String,
    val accountNumber: String?,
    val billingAddress: BillingAddress,
    val hasSummaryRouting: Boolean,
    val isLinked: Boolean,
    val site: Site,
) : Parcelable {

    @Parcelize
    data class BillingAddress(
        val addressLine1: String,
        val addressLine2: String?,
        val city: String,
        val hashCode: String,
        val postalCode: String,
        val postalSuffix: String?,
        val state: String
    ) : Parcelable

    /**
     * Site repeats the address fields instead of reusing BillingAddress, adding a display name and
     * siteAddressHash.
     */
    @Parcelize
    data class Site(
        val name: String,
        val addressLine1: String,
        val addressLine2: String?,
        val city: String,
        val postalCode: String,
        val siteAddressHash: String,
        val state: String
    ) : Parcelable
}
