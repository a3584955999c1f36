/*
 * An event raised when an auto-pay update is requested. It has a nullable method and amount but a
 * required start date, and it parcels those three fields in order.
 */
package com.galtetia.myresource.payment.autopay.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.PaymentMethod
import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class UpdateAutoPayRequested(val paymentMethod: PaymentMethod?, val startDate: LocalDate, val maxPaymentAmount: BigDecimal?) : AutoPayEvent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The creator reads these fields back in this exact order: method, start date, then
        // amount.
        dest.writeParcelable(paymentMethod,flags)
        dest.writeSerializable(startDate)
        dest.writeSerializable(maxPaymentAmount)
    }

    companion object CREATOR: Parcelable.Creator<UpdateAutoPayRequested> {
        override fun createFromParcel(source: Parcel?): UpdateAutoPayRequested {
            // The start date is cast as non-null, so a null stored in that slot throws a
            // TypeCastException here.
            return UpdateAutoPayRequested(source!!.readParcelable(UpdateAutoPayRequested::class.java.classLoader),
                source.readSerializable() as LocalDate,
                source.readSerializable() as BigDecimal?)
        }

        override fun newArray(size: Int): Array<UpdateAutoPayRequested?> = arrayOfNulls(size)
    }
}
