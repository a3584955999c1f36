/*
 * Pickup event that reports service statuses: either Success, with the status list and an optional
 * container id, or the stateless Idle object. Each writes its parcel by hand. Its reader must take
 * the values in the order they were written, because the parcel stores no field names.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.ContainerId

sealed class ServiceStatusResult : PickupEvent() {
    data class Success(
        val serviceStatuses: List<ServiceStatusUpdate>,
        val containerId: ContainerId?
    ) : ServiceStatusResult(), Parcelable {
        constructor(parcel: Parcel) : this(
            mutableListOf<ServiceStatusUpdate>().apply {
                // Reads the count that was written first, then reads that many statuses one after
                // another. A count of zero or less gives an empty list.
                repeat((0 until parcel.readInt()).count()) {
                    add(ServiceStatusUpdate.CREATOR.createFromParcel(parcel))
                }
            },
            kotlin.run {
                // A 0 flag means the container id was null. Any other value means a container id
                // follows.
                if (parcel.readInt() == 0) null else {
                    creatorOf(ContainerId::class.java).createFromParcel(parcel)
                }
            },
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeInt(serviceStatuses.size)
                serviceStatuses.forEach {
                    it.writeToParcel(parcel, flags)
                }
                containerId.let {
                    // Writes 0 for null, or else 1 followed by the id. For example, two statuses
                    // with no container give the sequence 2, status, status, 0.
                    if (it == null) writeInt(0) else {
                        writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                return Success(parcel)
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Idle : ServiceStatusResult(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes one placeholder int, which the creator reads and discards so that the reads
            // stay aligned.
            parcel.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Idle> = object : Parcelable.Creator<Idle> {
            override fun createFromParcel(parcel: Parcel): Idle {
                parcel.readInt()
                return Idle
            }

            override fun newArray(size: Int): Array<Idle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
