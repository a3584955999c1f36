// Kotlin access to the CREATOR that @Parcelize generates, for the types Account and User parcel by hand.
package com.galtetia.myresource.common.domain

import android.os.Parcelable

/**
 * Reads the public static CREATOR field by reflection. A class without that field makes getField
 * throw NoSuchFieldException, and the cast is unchecked.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> creatorOf(type: Class<T>): Parcelable.Creator<T> =
    type.getField("CREATOR").get(null) as Parcelable.Creator<T>

/**
 * Extensions on each Companion let Kotlin code write CdhAccountId.CREATOR as if it were a static
 * field. Every read of any of these properties reflects again, since nothing is cached.
 */
val CdhAccountId.Companion.CREATOR: Parcelable.Creator<CdhAccountId>
    get() = creatorOf(CdhAccountId::class.java)

val InfoproAccountId.Companion.CREATOR: Parcelable.Creator<InfoproAccountId>
    get() = creatorOf(InfoproAccountId::class.java)

val OdsAccountId.Companion.CREATOR: Parcelable.Creator<OdsAccountId>
    get() = creatorOf(OdsAccountId::class.java)

val RiskCode.Companion.CREATOR: Parcelable.Creator<RiskCode>
    get() = creatorOf(RiskCode::class.java)

val EmailAddress.Companion.CREATOR: Parcelable.Creator<EmailAddress>
    get() = creatorOf(EmailAddress::class.java)

val PhoneNumber.Companion.CREATOR: Parcelable.Creator<PhoneNumber>
    get() = creatorOf(PhoneNumber::class.java)

val Address.Companion.CREATOR: Parcelable.Creator<Address>
    get() = creatorOf(Address::class.java)
