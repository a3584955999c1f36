/*
 * Sealed result events for an auto-pay state update. Success wraps a FailedState that may be null,
 * and Empty is a singleton. Each variant supplies its own Parcelable creator, which reads back
 * exactly what writeToParcel wrote.
 */
package com.galtetia.myresource.payment.autopay.domain

import android.os.Parcel
import android.os.Parcelable

sealed class AutoPayStateResult : AutoPayEvent(){
    data class Success(val state: AutoPayModel.UpdateAutoPayState.FailedState?) : AutoPayStateResult() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable records a null marker, so a null state reads back as null in the
            // creator.
            parcel.writeParcelable(state,flags)
        }

        companion object CREATOR: Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel) = Success(parcel.readParcelable(Success::class.java.classLoader))

            override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
        }
    }

    object Empty : AutoPayStateResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<Empty> = EmptyCreator

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A placeholder int that EmptyCreator reads and discards to keep later reads aligned.
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        object EmptyCreator: Parcelable.Creator<Empty> {
            override fun createFromParcel(source: Parcel?): Empty {
                source!!.readInt()
                return Empty
            }

            override fun newArray(size: Int): Array<Empty?> = arrayOfNulls(size)
        }
    }
}
