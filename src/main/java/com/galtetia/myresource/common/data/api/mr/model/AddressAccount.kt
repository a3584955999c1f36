package com.galtetia.myresource.common.data.api.mr.model

import com.galtetia.myresource.common.domain.AddressAccount as DomainAddressAccount

data class AddressAccount(
    val accountCategory: String,
    val accountName: String,
    val accountStatus: String,
    val billingAddress: BillingAddress,
    val hasSummaryRouting: Boolean,
    val infoproAccountNumber: String?,
    val isMyResourceCust: Boolean,
    val sites: List<Site>
) {
    data class BillingAddress(
        val addressLine1: String,
        val addressLine2: String?,
        val addressLine3: String?,
        val city: String,
        val country: String,
        val countryCode: String,
        val county: String,
        val hashCode: String,
        val postalCode: String,
        val postalSuffix: String?,
        val state: String
    ) {
        /**
         * Copies the first two address lines, city, hashCode, postal code, suffix and state.
         * addressLine3, country, countryCode and county are not carried over.
         */
        fun toDomainBillingAddress(): DomainAddressAccount.BillingAddress {
            return DomainAddressAccount.BillingAddress(
                addressLine1 = addressLine1,
                addressLine2 = addressLine2,
                city = city,
                hashCode = hashCode,
                postalCode = postalCode,
                postalSuffix = postalSuffix,
                state = state
            )
        }
    }

    data class Site(
        val addressLine1: String,
        val addressLine2: String?,
        val addressLine3: String?,
        val city: String,
        val country: String,
        val countryCode: String,
        val county: String,
        val latitude: String,
        val longitude: String,
        val postalCode: String,
        val siteAddressHash: String,
        val siteName: String,
        val siteStatus: String,
        val state: String
    ) {
        /**
         * Maps siteName to name and leaves out addressLine3, county, country, countryCode,
         * latitude, longitude and siteStatus.
         */
        fun toDomainSite() = DomainAddressAccount.Site(
            name =  siteName,
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            city = city,
            postalCode = postalCode,
            siteAddressHash = siteAddressHash,
            state = state
        )
    }

    /**
     * Every site is mapped before first() is taken. first() throws NoSuchElementException when
     * sites is empty, so sites needs at least one entry.
     */
    fun toDomainAddressAccount() : DomainAddressAccount {
        return DomainAddressAccount(
            name = accountName,
            accountNumber = infoproAccountNumber,
            billingAddress = billingAddress.toDomainBillingAddress(),
            hasSummaryRouting = hasSummaryRouting,
            isLinked = isMyResourceCust,
            // only the first site is passed on to the domain model
            site = sites
                .map { it.toDomainSite() }
                .first()
        )
    }

}
