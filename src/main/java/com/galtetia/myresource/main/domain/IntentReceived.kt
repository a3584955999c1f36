/*
 * Domain event that carries an Android Intent into the main loop. It is Parcelable so it can be
 * saved with other events. The parcel holds only the intent.
 */
package com.galtetia.myresource.main.domain

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

data class IntentReceived(val intent: Intent) : MainDomainEvent() {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeParcelable(intent, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<IntentReceived> = object : Parcelable.Creator<IntentReceived> {
      override fun createFromParcel(parcel: Parcel): IntentReceived {
        // Reads the intent back with this class's loader and casts it, mirroring the single
        // writeParcelable in writeToParcel.
        return IntentReceived(parcel.readParcelable<Parcelable>(IntentReceived::class.java.classLoader) as Intent)
      }

      override fun newArray(size: Int): Array<IntentReceived?> {
        return arrayOfNulls(size)
      }
    }
  }
}
