/*
 * Holds an API address and converts it to the domain Address, renaming the state, country and
 * postal fields.
 */
package com.galtetia.myresource.common.data.api.mr.model

import com.galtetia.myresource.common.domain.Address as DomainAddress

data class Address(
    val addressHash: String? = null,
    val addressLine1: String,
    val addressLine2: String? = null,
    val city: String,
    val countryCode: String? = null,
    val county: String? = null,
    val id: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val postalCode: String? = null,
    val stateCode: String? = null,
    val type: String? = null,
) {
    /**
     * The domain id takes id when present, else addressHash, so it is null only if both are null.
     * The other fields copy across as they are.
     */
    fun toDomainAddress() = DomainAddress(
        id = id ?: addressHash,
        line1 = addressLine1,
        line2 = addressLine2,
        city = city,
        state = stateCode,
        country = countryCode,
        zipCode = postalCode,
        county = county,
        type = type,
    )
}
