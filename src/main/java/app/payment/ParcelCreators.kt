// Kotlin access to the CREATOR that @Parcelize generates, for the types these payment states parcel by hand.
package app.payment

import android.os.Parcelable

/**
 * Reads the public static CREATOR field by reflection; a type without one throws
 * NoSuchFieldException, and the cast is unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> creatorOf(type: Class<T>): Parcelable.Creator<T> =
    type.getField("CREATOR").get(null) as Parcelable.Creator<T>
