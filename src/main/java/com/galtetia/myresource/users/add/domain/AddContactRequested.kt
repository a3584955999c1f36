/*
 * Carries the four submitted form values as an event that can be written to and rebuilt from an
 * Android Parcel. writeToParcel and createFromParcel must keep the same field order, because
 * parcel reads are positional.
 */
package com.galtetia.myresource.users.add.domain

import android.os.Parcel
import android.os.Parcelable

internal data class AddContactRequested(
  val firstName: String,
  val lastName: String,
  val email: String,
  val phoneNumber: String,
) : AddContactEvent() {
  object AddContactRequestedCreator : Parcelable.Creator<AddContactRequested> {
    override fun createFromParcel(parcel: Parcel): AddContactRequested {
      // All four fields are non-null, so each read is asserted with !!.
      return AddContactRequested(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
          parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<AddContactRequested?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(firstName)
    parcel.writeString(lastName)
    parcel.writeString(email)
    parcel.writeString(phoneNumber)
  }

  internal companion object {
    @JvmField val CREATOR: Parcelable.Creator<AddContactRequested> = AddContactRequestedCreator
  }
}
