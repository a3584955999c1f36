/*
 * Result of an address step, as a sealed event. Success holds an address, and Unchanged is a
 * singleton. Success parcels only the address. Unchanged writes one marker int, which its creator
 * reads and drops before returning the same object.
 */
package com.galtetia.myresource.account.link.address.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.CREATOR

sealed class AddressResult : LinkAccountEvent() {
    data class Success(val address: Address) : AddressResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // No presence flag is written, so the address must be non-null, and SuccessCreator
            // reads the Address directly with no check.
            address.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Success> = SuccessCreator()
        }

        class SuccessCreator : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                // Address.CREATOR here resolves through the common.domain CREATOR import, the same
                // way as in the other address results.
                return Success(
                    address = Address.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Unchanged : AddressResult() {
        override fun describeContents(): Int {
            return 0
        }

        // Singleton: only a marker is written, and it is discarded on read
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Unchanged> = UnchangedCreator()

        class UnchangedCreator : Parcelable.Creator<Unchanged> {
            override fun createFromParcel(parcel: Parcel): Unchanged {
                // Reading the marker keeps the parcel position in step with what writeToParcel
                // wrote.
                parcel.readInt()
                return Unchanged
            }

            override fun newArray(size: Int): Array<Unchanged?> {
                return arrayOfNulls(size)
            }
        }
    }
}
