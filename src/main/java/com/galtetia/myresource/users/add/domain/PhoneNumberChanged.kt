/*
 * Event carrying unstripped phone-number text, possibly null; updatePhoneNumber removes dashes
 * before checking emptiness, length and isSafeAscii. The parcel holds only that string as given,
 * so any dashes are kept across a parcel round trip.
 */
package com.galtetia.myresource.users.add.domain

import android.os.Parcel
import android.os.Parcelable

internal data class PhoneNumberChanged(val phoneNumber: String?) : AddContactEvent() {
  object PhoneNumberChangedCreator : Parcelable.Creator<PhoneNumberChanged> {
    override fun createFromParcel(parcel: Parcel): PhoneNumberChanged {
      return PhoneNumberChanged(parcel.readString())
    }

    override fun newArray(size: Int): Array<PhoneNumberChanged?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(phoneNumber)
  }

  internal companion object {
    @JvmField val CREATOR: Parcelable.Creator<PhoneNumberChanged> = PhoneNumberChangedCreator
  }
}
