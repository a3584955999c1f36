/*
 * Event carrying the city text typed by the user, which the reducer checks and turns into
 * cityError. It parcels as a single nullable string, so a null city survives the round trip.
 */
package com.galtetia.myresource.account.link.address.domain

import android.os.Parcel
import android.os.Parcelable

data class CityChanged(
    val city: String?,
) : LinkAccountEvent() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityChanged> = CityChangedCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(city)
    }

    class CityChangedCreator : Parcelable.Creator<CityChanged> {
        /**
         * Reads back exactly the one string that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): CityChanged =
            CityChanged(
                city = parcel.readString(),
            )

        override fun newArray(size: Int): Array<CityChanged?> = arrayOfNulls(size)
    }
}
