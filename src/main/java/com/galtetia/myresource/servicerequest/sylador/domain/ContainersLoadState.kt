/*
 * Defines the two container-loading events, each parcelled by hand. ContainersLoaded writes a
 * count followed by every container, and ContainersLoading writes a single marker int. Each
 * creator reads exactly what its writer wrote, in the same order, so the parcel stays positioned
 * correctly for the data that follows.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.galtetia.myresource.common.domain.Container

internal sealed class ContainersLoadState : SylaDorEvent() {

    /**
     * Equality and hashing delegate to the container list, so two instances holding equal lists in
     * the same order compare equal.
     */
    class ContainersLoaded(val containers: List<Container>) : ContainersLoadState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContainersLoaded) return false

            if (containers != other.containers) return false

            return true
        }

        override fun hashCode(): Int {
            return containers.hashCode()
        }

        override fun toString(): String {
            return "Success(containers=$containers)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count must come first because the creator reads it to learn how many container
            // blocks follow; for example, the value 3 is followed by three blocks.
            out.writeInt(containers.size)
            containers.forEach { it.writeToParcel(out, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        internal class ContainersLoadedCreator : Parcelable.Creator<ContainersLoaded> {
            override fun createFromParcel(parcel: Parcel): ContainersLoaded {
                val size = parcel.readInt()
                val containers = ArrayList<Container>(size)
                (0 until size).forEach {
                    // Each entry is decoded with Container's own creator, mirroring the
                    // writeToParcel calls above; when size is 0 the loop never runs and an empty
                    // list results.
                    containers.add(parcelableCreator<Container>().createFromParcel(parcel))
                }
                return ContainersLoaded(containers)
            }

            override fun newArray(size: Int): Array<ContainersLoaded?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = ContainersLoadedCreator()
        }
    }

    object ContainersLoading : ContainersLoadState() {
        internal class ContainersLoadingCreator : Parcelable.Creator<ContainersLoading> {
            override fun createFromParcel(parcel: Parcel): ContainersLoading {
                // Consumes the marker written by writeToParcel so later reads start at the right
                // offset, then returns the single shared instance.
                parcel.readInt()
                return ContainersLoading
            }

            override fun newArray(size: Int): Array<ContainersLoading?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = ContainersLoadingCreator()
    }
}
