/*
 * Event carrying the current first-name text, possibly null, which updateFirstName turns into an
 * EMPTY, INVALID or cleared error. Its parcel form is that single string, read back without a null
 * check because the field is nullable.
 */
package com.galtetia.myresource.users.add.domain

import android.os.Parcel
import android.os.Parcelable

internal data class FirstNameChanged(val firstName: String?) : AddContactEvent() {
  object FirstNameChangedCreator : Parcelable.Creator<FirstNameChanged> {
    override fun createFromParcel(parcel: Parcel): FirstNameChanged {
      return FirstNameChanged(parcel.readString())
    }

    override fun newArray(size: Int): Array<FirstNameChanged?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(firstName)
  }

  internal companion object {
    @JvmField val CREATOR: Parcelable.Creator<FirstNameChanged> = FirstNameChangedCreator
  }
}
