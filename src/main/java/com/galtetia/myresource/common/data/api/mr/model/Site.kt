package com.galtetia.myresource.common.data.api.mr.model

import com.galtetia.myresource.common.data.OpenStatus
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.domain.Address as DomainAddress
import com.galtetia.myresource.common.domain.Site as DomainSite

data class Site(
    val siteId: String,
    val siteName: String,
    val siteAddress: Address,
    val siteStatus: OpenStatus,
    val startDate: String,
    val serviceContactName: String,
) {
    /**
     * Only OpenStatus.Open counts as open. Every other status gives false.
     */
    val isOpen: Boolean
        get() = siteStatus == OpenStatus.Open

    /**
     * Only id, name and address carry over. siteStatus, startDate and serviceContactName are
     * dropped, so check isOpen before converting if status matters.
     */
    fun toDomainSite() = DomainSite(
        id = SiteId(siteId),
        name = siteName,
        address = siteAddress.toDomainAddress(),
    )

    /**
     * @property addressLine1: first address line
     * @property addressLine2: second address line
     * @property addressLine3: third address line
     * @property city: name of the city
     * @property country: country of the address
     * @property county: name of the county
     * @property geoCode: geoCode
     * @property hash: hash of the address
     * @property latitude: latitude of the site location
     * @property longitude: longitude of the site location
     * @property postalCode: postal/zip code
     * @property postalSuffix: postal/zip code suffix
     * @property stateCode: state code
     * @property type: type of the address
     */
    data class Address(
        val addressLine1: String,
        val addressLine2: String? = null,
        val addressLine3: String? = null,
        val city: String,
        val country: String? = null,
        val county: String? = null,
        val geoCode: String? = null,
        val hash: String,
        val latitude: String? = null,
        val longitude: String? = null,
        val postalCode: String? = null,
        val postalSuffix: String? = null,
        val stateCode: String? = null,
        val type: String? = null,
    ) {
        // The hash fills both addressId and hash, so the domain address id changes whenever the
        // hash does. stateCode maps to state, and the nullable fields pass through as they are,
        // with no defaults.
        fun toDomainAddress() = DomainAddress(
            id = hash,
            line1 = addressLine1,
            line2 = addressLine2,
            line3 = addressLine3,
            city = city,
            county = county,
            state = stateCode,
            zipCode = postalCode,
            zipSuffix = postalSuffix,
            country = country,
            latitude = latitude,
            longitude = longitude,
            geoCode = geoCode,
            hash = hash,
            type = type,
        )
    }
}
