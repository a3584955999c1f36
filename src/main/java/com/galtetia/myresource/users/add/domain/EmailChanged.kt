/*
 * Event carrying the latest email text, possibly null, which the update function turns into the
 * emailError flag. It parcels as one string, and readString returns null when null was written, so
 * a null email survives the round trip.
 */
package com.galtetia.myresource.users.add.domain

import android.os.Parcel
import android.os.Parcelable

internal data class EmailChanged(val email: String?) : AddContactEvent() {
  object EmailChangedCreator : Parcelable.Creator<EmailChanged> {
    override fun createFromParcel(parcel: Parcel): EmailChanged {
      return EmailChanged(parcel.readString())
    }

    override fun newArray(size: Int): Array<EmailChanged?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(email)
  }

  internal companion object {
    @JvmField val CREATOR: Parcelable.Creator<EmailChanged> = EmailChangedCreator
  }
}
