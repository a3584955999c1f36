/*
 * Outcome event that handleOutcome turns into the UNKNOWN error with inProgress set to false. It
 * is parcelled as a lone int 1, which is read and discarded on the way back before the same
 * singleton is returned.
 */
package com.galtetia.myresource.users.add.domain

import android.os.Parcel
import android.os.Parcelable

internal object UnknownError : ContactOutcome() {
  object UnknownErrorCreator : Parcelable.Creator<UnknownError> {
    override fun createFromParcel(parcel: Parcel): UnknownError {
      parcel.readInt()
      return UnknownError
    }

    override fun newArray(size: Int): Array<UnknownError?> {
      return arrayOfNulls(size)
    }
  }

  @JvmField val CREATOR: Parcelable.Creator<UnknownError> = UnknownErrorCreator

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(1)
  }
}
