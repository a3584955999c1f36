/*
 * Outcome events for a container lookup: ContainersSuccess carries the containers, an optional
 * holiday schedule and a pickup schedule, while the ContainersEmpty singleton carries no data.
 * Each case writes itself to a Parcel and is rebuilt by its own CREATOR. That CREATOR must read
 * the values in exactly the order they were written.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Container

sealed class ContainersResult : PickupEvent() {
    data class ContainersSuccess(
        val containers: List<Container>,
        val holidaySchedule: HolidaySchedule?,
        val pickupSchedule: PickupSchedule
    ) : ContainersResult(), Parcelable {
        /**
         * Mirrors writeToParcel step by step: a count and then that many containers, a 0/1 flag
         * and then the holiday schedule if the flag is 1, then the pickup schedule. For example,
         * the sequence [2, c1, c2, 0, p] gives two containers and no holiday schedule.
         */
        constructor(parcel: Parcel) : this(
            mutableListOf<Container>().apply {
                repeat(parcel.readInt()) { add(creatorOf(Container::class.java).createFromParcel(parcel)) }
            },
            parcel.readInt().let {
                if (it == 0) null else HolidaySchedule.CREATOR.createFromParcel(parcel)
            },
            PickupSchedule.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(containers.size)
            containers.forEach { it.writeToParcel(parcel, flags) }

            // A null schedule writes only the 0 flag, so the reader skips the holiday schedule and
            // goes straight to the pickup schedule.
            holidaySchedule?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run { parcel.writeInt(0) }

            pickupSchedule.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares all three properties, consistent with hashCode, so equal results hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContainersSuccess) return false

            if (containers != other.containers) return false
            if (holidaySchedule != other.holidaySchedule) return false
            if (pickupSchedule != other.pickupSchedule) return false

            return true
        }

        override fun hashCode(): Int {
            var result = containers.hashCode()
            result = 31 * result + (holidaySchedule?.hashCode() ?: 0)
            result = 31 * result + pickupSchedule.hashCode()
            return result
        }

        override fun toString(): String {
            return "Success(containers=$containers, holidaySchedule=$holidaySchedule, pickupSchedule=$pickupSchedule)"
        }

        /**
         * Named CREATOR so that the companion becomes the static CREATOR field that Parcel looks
         * up.
         */
        companion object CREATOR : Parcelable.Creator<ContainersSuccess> {
            override fun createFromParcel(parcel: Parcel): ContainersSuccess {
                return ContainersSuccess(parcel)
            }

            override fun newArray(size: Int): Array<ContainersSuccess?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ContainersEmpty : ContainersResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The object has no state; createFromParcel reads this one int back, so both sides
            // advance the parcel by the same amount.
            parcel.writeInt(1) // Dummy write
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ContainersEmpty> = object : Parcelable.Creator<ContainersEmpty> {
            override fun createFromParcel(parcel: Parcel): ContainersEmpty {
                parcel.readInt() // Read the dummy value (1)
                return ContainersEmpty
            }

            override fun newArray(size: Int): Array<ContainersEmpty?> {
                return arrayOfNulls(size)
            }
        }
    }
}
