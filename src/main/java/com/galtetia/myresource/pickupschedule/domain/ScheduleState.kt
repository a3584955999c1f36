/*
 * Schedule state with three cases: Loading and Unavailable are singletons, and Scheduled holds a
 * list of ServiceStatusUpdate. Each case has its own CREATOR and parcel format, and no tag naming
 * the subtype is written. The reader therefore has to pick the CREATOR that matches the written
 * case.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable

sealed class ScheduleState : Parcelable {
    object Loading : ScheduleState() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A placeholder int is written so the parcel is not empty; LoadingCreator reads it
            // back to stay in step and then returns the singleton.
            out.writeInt(1)
        }

        private class LoadingCreator : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = LoadingCreator()
    }

    class Scheduled(
        val statuses: List<ServiceStatusUpdate>
    ) : ScheduleState() {

        override fun describeContents() = 0

        /**
         * Equality needs the exact same class and equal status lists, so a Scheduled rebuilt from
         * a parcel equals the original whenever its statuses compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Scheduled

            if (statuses != other.statuses) return false

            return true
        }

        override fun hashCode(): Int {
            return statuses.hashCode()
        }

        override fun toString(): String {
            return "Scheduled(statuses=$statuses)"
        }

        private class ScheduledCreator : Parcelable.Creator<Scheduled> {
            override fun createFromParcel(parcel: Parcel): Scheduled {
                // The count comes first, then each status in list order; for example, two statuses
                // become an int 2 followed by two ServiceStatusUpdate payloads.
                val size = parcel.readInt()
                val statuses = ArrayList<ServiceStatusUpdate>(size)
                repeat(size) {
                    statuses.add(ServiceStatusUpdate.CREATOR.createFromParcel(parcel))
                }
                return Scheduled(statuses = statuses)
            }

            override fun newArray(size: Int): Array<Scheduled?> = arrayOfNulls(size)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(statuses.size)
            statuses.forEach { status ->
                status.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Scheduled> = ScheduledCreator()
        }
    }

    object Unavailable : ScheduleState() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Same placeholder-int scheme as Loading, read back and discarded by
            // UnavailableCreator.
            out.writeInt(1)
        }

        private class UnavailableCreator : Parcelable.Creator<Unavailable> {
            override fun createFromParcel(parcel: Parcel): Unavailable {
                parcel.readInt()
                return Unavailable
            }

            override fun newArray(size: Int): Array<Unavailable?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Unavailable> = UnavailableCreator()
    }
}
