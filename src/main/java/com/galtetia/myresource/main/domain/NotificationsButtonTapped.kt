/*
 * Event with no payload as a singleton that still satisfies Parcelable. It writes one placeholder
 * int, and createFromParcel consumes that int before returning the same object, keeping the
 * parcel's read position aligned.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

object NotificationsButtonTapped : MainDomainEvent() {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeInt(1)
  }

  @JvmField
  val CREATOR: Parcelable.Creator<NotificationsButtonTapped> =
    object : Parcelable.Creator<NotificationsButtonTapped> {
      override fun createFromParcel(parcel: Parcel): NotificationsButtonTapped {
        parcel.readInt()
        return NotificationsButtonTapped
      }

      override fun newArray(size: Int): Array<NotificationsButtonTapped?> {
        return arrayOfNulls(size)
      }
    }
}
