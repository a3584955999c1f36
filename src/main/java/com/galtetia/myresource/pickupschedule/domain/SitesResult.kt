/*
 * Outcome events for a site lookup: SitesSuccess carries a possibly null list of sites, an
 * optional push source and a service-interruption flag, while the Empty singleton carries nothing.
 * As with the container results, each case writes itself to a Parcel, and its CREATOR reads the
 * same values back in the same order.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.common.domain.Site

sealed class SitesResult : PickupEvent() {
    data class SitesSuccess(
        val sites: List<Site>?,
        val pushSource: NotificationsStore.PushSource?,
        val serviceInterrupted: Boolean
    ) : SitesResult(), Parcelable {
        /**
         * Reads in write order: the presence flag, then the count and the sites, then the push
         * source, then the flag as an int. [0, …] yields null sites while [1, 0, …] yields an
         * empty list, so the two stay distinct.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { flag ->
                if (flag == 0) {
                    null
                } else {
                    mutableListOf<Site>().apply {
                        repeat(parcel.readInt()) { add(creatorOf(Site::class.java).createFromParcel(parcel)) }
                    }
                }
            },
            parcel.readParcelable(SitesSuccess::class.java.classLoader),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            sites?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { site -> site.writeToParcel(parcel, flags) }
            } ?: run { parcel.writeInt(0) }
            // pushSource may be null; writeParcelable records that, and readParcelable returns
            // null for it.
            parcel.writeParcelable(pushSource, flags)
            parcel.writeInt(if (serviceInterrupted) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares property by property, matching the hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SitesSuccess) return false

            if (sites != other.sites) return false
            if (pushSource != other.pushSource) return false
            if (serviceInterrupted != other.serviceInterrupted) return false

            return true
        }

        override fun hashCode(): Int {
            // Null sites hash to 0, while an empty list hashes to 1 under the List contract, so
            // the two differ here just as they do in equals.
            var result = sites?.hashCode() ?: 0
            result = 31 * result + (pushSource?.hashCode() ?: 0)
            // The boolean is folded in as 1 or 0.
            result = 31 * result + (if (serviceInterrupted) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Success(sites=$sites, pushSource=$pushSource, serviceInterrupted=$serviceInterrupted)"
        }

        companion object CREATOR : Parcelable.Creator<SitesSuccess> {
            override fun createFromParcel(parcel: Parcel): SitesSuccess {
                return SitesSuccess(parcel)
            }

            override fun newArray(size: Int): Array<SitesSuccess?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Empty : SitesResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A placeholder int with no meaning; createFromParcel reads it back so the parcel
            // stays aligned.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Empty> = object : Parcelable.Creator<Empty> {
            override fun createFromParcel(parcel: Parcel): Empty {
                parcel.readInt() // Read the dummy value (1)
                return Empty
            }

            override fun newArray(size: Int): Array<Empty?> {
                return arrayOfNulls(size)
            }
        }
    }
}
