/*
 * Carries the login event as an ApptentiveEvent enum through a Parcel by its constant name, so
 * writeToParcel and CREATOR must stay in step.
 */
package com.galtetia.myresource.login.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.ApptentiveEvent

enum class LoginApptentiveEvent(override val event: String) : ApptentiveEvent {
    Success("login");

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<LoginApptentiveEvent> = object : Parcelable.Creator<LoginApptentiveEvent> {
            // Restores the constant from the name written by writeToParcel
            override fun createFromParcel(parcel: Parcel): LoginApptentiveEvent {
                // Renaming a constant breaks previously written parcels, because valueOf throws on
                // an unknown name.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LoginApptentiveEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the enum name rather than the event string.
        out.writeString(name)
    }
}
