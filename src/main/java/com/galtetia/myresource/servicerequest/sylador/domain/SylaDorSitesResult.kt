/*
 * Models the outcome of loading sites as either a list of sites or an empty result, and both are
 * Parcelable events. SitesLoaded writes the list size and then each site's own parcel data. Its
 * CREATOR reads the count and rebuilds that many sites in order. EmptySitesResult writes a single
 * placeholder int and reads it back.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.galtetia.myresource.common.domain.Site

sealed class SylaDorSitesResult : SylaDorEvent() {
    data class SitesLoaded(val sites: List<Site>) : SylaDorSitesResult(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SitesLoaded> {
                override fun createFromParcel(parcel: Parcel): SitesLoaded {
                    val size = parcel.readInt()
                    val updatedSites = ArrayList<Site>(size)
                    repeat(size) {
                        // Entries are read with Site's creator directly, which matches
                        // writeToParcel writing each site's fields with no class header. For
                        // example, a size of 2 is followed by two site records read back to back.
                        updatedSites += parcelableCreator<Site>().createFromParcel(parcel)
                    }
                    return SitesLoaded(updatedSites)
                }

                override fun newArray(size: Int): Array<SitesLoaded?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String = "Success(sites=$sites)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(sites.size)
            sites.forEach { site ->
                site.writeToParcel(out, flags)
            }
        }
    }

    object EmptySitesResult : SylaDorSitesResult(), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmptySitesResult> {
            override fun createFromParcel(parcel: Parcel): EmptySitesResult {
                parcel.readInt()
                return EmptySitesResult
            }

            override fun newArray(size: Int): Array<EmptySitesResult?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
