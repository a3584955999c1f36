/*
 * Names the event sent when sign-up completes. It is parcelled by writing the enum constant's name
 * and restored with valueOf.
 */
package com.galtetia.myresource.signup.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.ApptentiveEvent

enum class SignupApptentiveEvent(override val event: String) : ApptentiveEvent {
    Success("sign_up_complete");

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SignupApptentiveEvent> {
            override fun createFromParcel(parcel: Parcel): SignupApptentiveEvent {
                // Throws if the parcel holds null or a name that is not a constant of this enum.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SignupApptentiveEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
