/*
 * Event with no payload, kept as a singleton. Parceling writes one int that createFromParcel reads
 * and discards, so restoring returns this same instance rather than a new one.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable

object Resumed : MainDomainEvent() {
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
  val CREATOR: Parcelable.Creator<Resumed> = object : Parcelable.Creator<Resumed> {
    override fun createFromParcel(parcel: Parcel): Resumed {
      parcel.readInt()
      return Resumed
    }

    override fun newArray(size: Int): Array<Resumed?> {
      return arrayOfNulls(size)
    }
  }
}
