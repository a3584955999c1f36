/*
 * Pickup event that pairs a pickup schedule with a year-month and implements Parcelable by hand.
 * The schedule is written first through its own writeToParcel, and then the month is written as a
 * Java serializable. The parcel constructor reads the two values back in that same order, so the
 * writer and the reader must change together.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.YearMonth

data class MonthLoaded(
    val pickupSchedule: PickupSchedule,
    val month: YearMonth
) : PickupEvent(), Parcelable {

    constructor(parcel: Parcel) : this(
        PickupSchedule.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as YearMonth
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pickupSchedule.writeToParcel(parcel, flags)
        parcel.writeSerializable(month)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MonthLoaded> {
        override fun createFromParcel(parcel: Parcel): MonthLoaded {
            return MonthLoaded(parcel)
        }

        override fun newArray(size: Int): Array<MonthLoaded?> {
            return arrayOfNulls(size)
        }
    }
}
