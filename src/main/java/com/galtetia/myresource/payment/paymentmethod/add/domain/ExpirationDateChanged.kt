/*
 * Event carrying a new expiration date as one possibly null string, made Parcelable by hand so it
 * survives being written to a Parcel.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable

data class ExpirationDateChanged(
    val date: String?
) : AddPaymentMethodEvent(), Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The date stays a single string here; createFromParcel reads it back unchanged, including
    // null.
    out.writeString(date)
  }

  companion object CREATOR : Parcelable.Creator<ExpirationDateChanged> {
    override fun createFromParcel(parcel: Parcel): ExpirationDateChanged {
      return ExpirationDateChanged(parcel.readString())
    }

    override fun newArray(size: Int): Array<ExpirationDateChanged?> {
      return arrayOfNulls(size)
    }
  }
}
