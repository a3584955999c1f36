/*
 * Records the status of one stop for one container, with two timestamps, and turns it into a
 * Parcel and back. writeToParcel writes the stop, the container, lastUpdated and
 * lastUpdateRequested in that order, and the creator reads them in the same order.
 */
package com.galtetia.myresource.pickupschedule.domain

import android.os.Parcel
import android.os.Parcelable

import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ServiceStatus.Stop

import org.threeten.bp.LocalDateTime

data class ServiceStatusUpdate(
    val stopInfo: Stop,
    val containerInfo: Container,
    val lastUpdated: LocalDateTime = LocalDateTime.now(),
    val lastUpdateRequested: LocalDateTime = lastUpdated
) : Parcelable {
    companion object {
        private class ServiceStatusUpdateCreator : Parcelable.Creator<ServiceStatusUpdate> {

            override fun newArray(size: Int) = arrayOfNulls<ServiceStatusUpdate>(size)

            /**
             * Arguments are evaluated in order, which matches the write order; each cast throws if
             * the stored timestamp is null.
             */
            override fun createFromParcel(parcel: Parcel) = ServiceStatusUpdate(
                stopInfo = creatorOf(Stop::class.java).createFromParcel(parcel),
                containerInfo = creatorOf(Container::class.java).createFromParcel(parcel),
                lastUpdated = parcel.readSerializable() as LocalDateTime,
                lastUpdateRequested = parcel.readSerializable() as LocalDateTime
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceStatusUpdate> = ServiceStatusUpdateCreator()
    }

    override fun toString(): String {
        return "ServiceStatus(stop=$stopInfo, container=$containerInfo, lastUpdated=$lastUpdated, " +
            "lastUpdateRequested=$lastUpdateRequested)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        stopInfo.writeToParcel(out, flags)
        containerInfo.writeToParcel(out, flags)
        out.writeSerializable(lastUpdated)
        out.writeSerializable(lastUpdateRequested)
    }
}
