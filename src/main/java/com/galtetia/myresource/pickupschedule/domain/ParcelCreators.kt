// Kotlin access to the CREATOR that @Parcelize generates, for the types the pickup schedule parcels by hand.
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcelable

/**
 * Reads the public static CREATOR field by reflection; a type without one throws
 * NoSuchFieldException, and the cast to Creator<T> is unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> creatorOf(type: Class<T>): Parcelable.Creator<T> =
    type.getField("CREATOR").get(null) as Parcelable.Creator<T>
