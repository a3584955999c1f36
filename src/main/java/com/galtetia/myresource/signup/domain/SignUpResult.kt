/*
 * Outcome of a sign-up attempt, as two parcelable singletons. The reducer ends the busy state on
 * either one, and only Success leads to an effect. Each writes one placeholder int, and its
 * CREATOR reads that int back and returns the same instance.
 */
package com.galtetia.myresource.signup.domain

import android.os.Parcel
import android.os.Parcelable

sealed class SignUpResult : SignUpEvent() {

    object Success : SignUpResult() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The int carries no data, but reading must consume exactly this one value to keep the
         * Parcel aligned.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(1)
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                return with(parcel) {
                    // consume the marker written by writeToParcel
                    readInt()
                    Success
                }
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Failure : SignUpResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(1)
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Failure> {
            override fun createFromParcel(parcel: Parcel): Failure {
                return with(parcel) {
                    // consume the marker written by writeToParcel
                    readInt()
                    Failure
                }
            }

            override fun newArray(size: Int): Array<Failure?> {
                return arrayOfNulls(size)
            }
        }
    }
}
