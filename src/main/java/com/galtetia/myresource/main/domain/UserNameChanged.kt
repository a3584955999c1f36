/*
 * Event carrying a non-null user name, parcelled as one string.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

data class UserNameChanged(
    val userName: String) : MainDomainEvent() {
    class UserNameChangedCreator : Parcelable.Creator<UserNameChanged> {
        /**
         * The !! assertion throws a NullPointerException if the parcel yields null at this
         * position.
         */
        override fun createFromParcel(parcel: Parcel) = UserNameChanged(
            parcel.readString()!!)

        override fun newArray(size: Int) : Array<UserNameChanged?> = arrayOfNulls(size)
    }

    override fun describeContents() : Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The only write, so the creator reads exactly one string.
        out.writeString(userName)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<UserNameChanged> = UserNameChangedCreator()
    }
}
