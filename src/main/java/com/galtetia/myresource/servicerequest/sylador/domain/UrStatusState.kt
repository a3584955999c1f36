/*
 * Defines the Ur-status events: UrStatusLoaded carries a Boolean flag and UrStatusPending is a
 * singleton. Each parcels as a single int, either the flag as 1 or 0 or the singleton's marker,
 * and each creator reads back exactly one int.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.os.Parcel
import android.os.Parcelable

internal sealed class UrStatusState : SylaDorEvent() {

    class UrStatusLoaded(val isUr: Boolean) : UrStatusState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UrStatusLoaded) return false

            if (isUr != other.isUr) return false

            return true
        }

        override fun hashCode(): Int {
            // Consistent with equals: true hashes to 1 and false to 0.
            return if (isUr) 1 else 0
        }

        override fun toString(): String {
            return "Success(isUr=$isUr)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The Boolean is stored as an int here; the creator maps any nonzero value to true, so
            // 1 reads back as true and 0 as false.
            out.writeInt(if (isUr) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        internal class UrStatusLoadedCreator : Parcelable.Creator<UrStatusLoaded> {
            override fun createFromParcel(parcel: Parcel): UrStatusLoaded {
                val isUr = parcel.readInt() != 0
                return UrStatusLoaded(isUr)
            }

            override fun newArray(size: Int): Array<UrStatusLoaded?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = UrStatusLoadedCreator()

        }
    }

    object UrStatusPending : UrStatusState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        internal class UrStatusPendingCreator : Parcelable.Creator<UrStatusPending> {
            override fun createFromParcel(parcel: Parcel): UrStatusPending {
                // Discards the marker int so the parcel position matches what writeToParcel
                // produced.
                parcel.readInt()
                return UrStatusPending
            }

            override fun newArray(size: Int): Array<UrStatusPending?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR = UrStatusPendingCreator()

    }
}
