/*
 * Singleton event that makes the update function reset the submission error, made parcelable for
 * Android. Its parcel form is a single int 1, which is read back and ignored because the same
 * object is always returned.
 */
package com.galtetia.myresource.users.add.domain

import android.os.Parcel
import android.os.Parcelable

internal object ClearError : AddContactEvent() {
  object ClearErrorCreator : Parcelable.Creator<ClearError> {
    override fun createFromParcel(parcel: Parcel): ClearError {
      parcel.readInt()
      return ClearError
    }

    override fun newArray(size: Int): Array<ClearError?> {
      return arrayOfNulls(size)
    }
  }
  @JvmField val CREATOR: Parcelable.Creator<ClearError> = ClearErrorCreator

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(1)
  }
}
