/*
 * An event carrying a SiteId, parceled by delegating to the id's writeToParcel. The nested creator
 * reads the id back with its generated parcelize creator, so nothing but the id's fields sits in
 * the parcel.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.galtetia.myresource.common.domain.SiteId

data class ChangeSiteRequested(val siteId: SiteId) : SylaDorEvent(), Parcelable {

    class SiteRequestCreator : Parcelable.Creator<ChangeSiteRequested> {
        override fun createFromParcel(parcel: Parcel): ChangeSiteRequested {
            // Reads the SiteId in place with its creator, matching writeToParcel, which writes the
            // id without a class-name prefix.
            return ChangeSiteRequested(parcelableCreator<SiteId>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ChangeSiteRequested?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        siteId.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeSiteRequested> = SiteRequestCreator()
    }
}
