/*
 * An enum of two constants, each holding a fixed event string for ApptentiveEvent. Parceling
 * writes the constant's name, and the creator maps it back with valueOf.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.ApptentiveEvent

enum class SylaDorApptentiveEvent(override val event: String) : ApptentiveEvent, Parcelable {
    Submit("report_missed_pickup_submit"),
    BackPressed("report_missed_pickup_back");

    class ApptentiveEventCreator : Parcelable.Creator<SylaDorApptentiveEvent> {
        override fun createFromParcel(parcel: Parcel): SylaDorApptentiveEvent {
            // A null string throws on !!, and an unknown name makes valueOf throw, so renaming a
            // constant breaks parcels written under the old name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SylaDorApptentiveEvent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The name is written instead of the ordinal, so reordering the constants leaves decoding
        // unchanged.
        out.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SylaDorApptentiveEvent> = ApptentiveEventCreator()
    }
}
