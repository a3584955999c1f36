/*
 * The result of loading sites is either a list of sites or an empty result, and each case writes
 * itself to a parcel by hand. Success writes a count followed by every site, and its creator reads
 * the count and rebuilds that many sites in order. The empty case writes one int marker and skips
 * it again on read.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.galtetia.myresource.common.domain.Site

sealed class SitesLoaded : RepairContainerEvent() {
    data class Success(val sites: List<Site>) : SitesLoaded() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count must come first because the reader has no other way to know how many sites
            // follow; for two sites the parcel holds 2, then site one, then site two.
            out.writeInt(sites.size)
            sites.forEach { it.writeToParcel(out, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        class SitesLoadedCreator : Parcelable.Creator<Success> {
            override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): Success? {
                val size = parcel.readInt()
                val sites = ArrayList<Site>(size)
                repeat(size) {
                    // parcelableCreator looks up the Parcelable.Creator of Site for each element.
                    sites.add(parcelableCreator<Site>().createFromParcel(parcel))
                }
                return Success(sites)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Success> = SitesLoadedCreator()
        }
    }

    object SitesEmptyResult : SitesLoaded() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(0x1)
        }

        override fun describeContents(): Int {
            return 0
        }

        class SitesEmptyResultCreator : Parcelable.Creator<SitesEmptyResult> {
            override fun newArray(size: Int): Array<SitesEmptyResult?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): SitesEmptyResult? {
                parcel.readInt()
                return SitesEmptyResult
            }
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<SitesEmptyResult> = SitesEmptyResultCreator()
    }
}
