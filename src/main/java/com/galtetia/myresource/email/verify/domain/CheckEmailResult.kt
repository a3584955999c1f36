/*
 * Defines the outcomes of an email check as events that can be written to and read from an Android
 * Parcel. Success carries the email and two flags, and Ignored carries nothing. The reducer leaves
 * the model unchanged for Ignored, and for Success it either dispatches an effect or stores the
 * email.
 */
package com.galtetia.myresource.email.verify.domain

import android.os.Parcel
import android.os.Parcelable

sealed class CheckEmailResult : VerifyEmailEvent() {
    data class Success(
        val email: String,
        val invalidProfile: Boolean,
        val emailVerified: Boolean
    ) : CheckEmailResult() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Success> {
                // Fields are read in the same order writeToParcel writes them. Any nonzero int
                // reads as true, and a null string makes the double-bang throw.
                override fun createFromParcel(parcel: Parcel): Success =
                    Success(
                        email = parcel.readString()!!,
                        invalidProfile = parcel.readInt() != 0,
                        emailVerified = parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<Success?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(email)
            out.writeInt(if (invalidProfile) 1 else 0)
            out.writeInt(if (emailVerified) 1 else 0)
        }
    }

    object Ignored : CheckEmailResult() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Ignored> {
            override fun createFromParcel(parcel: Parcel): Ignored {
                // The marker int is consumed and discarded, and the single shared instance is
                // returned.
                parcel.readInt() // == 1
                return Ignored
            }

            override fun newArray(size: Int): Array<Ignored?> =
                arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    }
}
