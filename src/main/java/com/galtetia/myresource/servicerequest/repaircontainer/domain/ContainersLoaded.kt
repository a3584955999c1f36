/*
 * Reports the outcome of a container load to the repair container loop: Loaded carries the list
 * and Error carries nothing. Both types parcel themselves by hand. Each pairs its writeToParcel
 * with a creator exposed as a static CREATOR field, which is where Android looks when it reads the
 * parcel back. A creator must read exactly what the matching write put down, in the same order, or
 * every later value in the parcel is misread.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.galtetia.myresource.common.domain.Container

sealed class ContainersLoaded : RepairContainerEvent() {
    data class Loaded(val containers: List<Container>) : ContainersLoaded() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count goes first so the creator knows how many Container records follow. This
            // write order must match createFromParcel.
            out.writeInt(containers.size)
            containers.forEach { it.writeToParcel(out, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Prints as Success(containers=...) rather than in the data-class Loaded(...) form.
         */
        override fun toString(): String {
            return "Success(containers=$containers)"
        }

        class ContainersLoadedCreator : Parcelable.Creator<Loaded> {
            override fun newArray(size: Int): Array<Loaded?> = arrayOfNulls(size)

            /**
             * Never returns null, even though the return type allows it.
             */
            override fun createFromParcel(parcel: Parcel): Loaded? {
                val size = parcel.readInt()
                // An empty list round-trips as a count of 0 with no records after it.
                val containers = ArrayList<Container>(size)
                repeat(size) {
                    // parcelableCreator supplies Container's own creator, so each record is read
                    // with the same layout Container.writeToParcel wrote.
                    containers.add(parcelableCreator<Container>().createFromParcel(parcel))
                }
                return Loaded(containers)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Loaded> = ContainersLoadedCreator()
        }
    }

    object Error : ContainersLoaded() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Error carries no data. This int is a placeholder that EmptyResultCreator reads and
            // drops, so both sides must stay in step.
            out.writeInt(0x1)
        }

        override fun describeContents(): Int {
            return 0
        }

        class EmptyResultCreator : Parcelable.Creator<Error> {
            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): Error? {
                parcel.readInt()
                // Always returns the single Error object, so identity still holds after a round
                // trip.
                return Error
            }
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<Error> = EmptyResultCreator()
    }
}
