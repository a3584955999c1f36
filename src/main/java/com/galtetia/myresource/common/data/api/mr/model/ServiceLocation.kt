/*
 * Maps an API service location into the domain service location. The location id comes from
 * cdhLocationId, and the nested API address fields are renamed into a domain address. The phone is
 * kept only when both of its parts exist. cdhAccountId and status are not carried into the domain
 * object.
 */
package com.galtetia.myresource.common.data.api.mr.model

import com.galtetia.myresource.common.domain.ServiceLocationId
import com.galtetia.myresource.common.domain.Address as DomainAddress
import com.galtetia.myresource.common.domain.ServiceLocation as DomainServiceLocation

data class ServiceLocation(
    val address: Address,
    val cdhAccountId: String,
    val cdhLocationId: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: Phone?,
    val siteName: String,
    val status: String
) {
    data class Address(
        val addressLine1: String,
        val city: String,
        val state: String,
        val postalCode: String
    )

    data class Phone(
        val areaCode: String?,
        val number: String?
    )

    fun toDomainServiceLocation(): DomainServiceLocation {
        val serviceLocationId = ServiceLocationId(cdhLocationId)
        val address = DomainAddress(
            line1 = address.addressLine1,
            city = address.city,
            state = address.state,
            zipCode = address.postalCode
        )
        /**
         * Copying the property into a local lets the null checks below smart-cast phone to a
         * non-null value.
         */
        val phone = phone
        return DomainServiceLocation(
            serviceLocationId,
            siteName,
            address,
            firstName,
            lastName,
            email,
            if (phone?.areaCode != null && phone.number != null) {
                // Built only when both area code and number are non-null. A missing Phone, or a
                // Phone with either part null, gives a null phone number.
                DomainServiceLocation.PhoneNumber(
                    areaCode = phone.areaCode,
                    phoneNumber = phone.number
                )
            } else {
                null
            },
        )
    }
}
