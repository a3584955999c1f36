package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.data.db.AccountAddressEntity
import com.galtetia.myresource.common.domain.Address

/**
 * Copies every field one to one, with no renaming or conversion.
 */
private fun AccountAddressEntity.toAddress() = Address(
        line1 = line1,
        line2 = line2,
        line3 = line3,
        city = city,
        county = county,
        countryCode = countryCode,
        state = state,
        postalCode = postalCode
)
