/*
 * Sealed parent for add-contact results fed back as events, which handleOutcome matches on.
 * ContactAdded is a parcelable singleton whose parcel holds only an int 1, which createFromParcel
 * reads and discards before returning the same object.
 */
package com.galtetia.myresource.users.add.domain

import android.os.Parcel
import android.os.Parcelable

internal sealed class ContactOutcome : AddContactEvent() {
  internal object ContactAdded : ContactOutcome() {
    object ContactAddedCreator : Parcelable.Creator<ContactAdded> {
      override fun createFromParcel(parcel: Parcel): ContactAdded {
        parcel.readInt()
        return ContactAdded
      }

      override fun newArray(size: Int): Array<ContactAdded?> {
        return arrayOfNulls(size)
      }
    }

    @JvmField val CREATOR: Parcelable.Creator<ContactAdded> = ContactAddedCreator

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }
  }
}
