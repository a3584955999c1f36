/*
 * Singleton event that leaves the model as is and makes the reducer emit PerformLogout.
 */
package com.galtetia.myresource.signup.domain

import android.os.Parcel
import android.os.Parcelable

object Logout : SignUpEvent() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one placeholder int so that CREATOR has a value to read. The value is ignored and the
     * same singleton is returned, so equality with Logout still holds after unparceling.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(1)
        }
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<Logout> {
        override fun createFromParcel(parcel: Parcel): Logout {
            return with(parcel) {
                // consume the marker written by writeToParcel
                readInt()
                Logout
            }
        }

        override fun newArray(size: Int): Array<Logout?> {
            return arrayOfNulls(size)
        }
    }
}
