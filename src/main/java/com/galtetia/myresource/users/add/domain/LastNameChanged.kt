/*
 * Event carrying the current last-name text, possibly null, which updateLastName maps to an EMPTY,
 * INVALID or cleared error. The parcel holds only this string, and a written null comes back as
 * null from readString.
 */
package com.galtetia.myresource.users.add.domain

import android.os.Parcel
import android.os.Parcelable

internal data class LastNameChanged(val lastName: String?) : AddContactEvent() {
  object LastNameChangedCreator : Parcelable.Creator<LastNameChanged> {
    override fun createFromParcel(parcel: Parcel): LastNameChanged {
      return LastNameChanged(parcel.readString())
    }

    override fun newArray(size: Int): Array<LastNameChanged?> {
      return arrayOfNulls(size)
    }
  }
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(lastName)
  }

  internal companion object {
    @JvmField val CREATOR: Parcelable.Creator<LastNameChanged> = LastNameChangedCreator
  }
}
