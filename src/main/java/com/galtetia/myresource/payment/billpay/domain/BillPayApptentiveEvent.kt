/*
 * Defines the two bill-pay analytics events as enum constants, each mapped to a fixed event string
 * through the ApptentiveEvent contract. The enum is parcelled by writing its constant name and
 * restored by looking that name up again.
 */
package com.galtetia.myresource.payment.billpay.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.ApptentiveEvent

enum class BillPayApptentiveEvent : ApptentiveEvent {
    BackToDashboard,
    SubmitPayment,
    ;

    override val event: String
        get() =
            when (this) {
                BackToDashboard -> "submit_payment_back"
                SubmitPayment -> "submit_payment"
            }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Only the constant name is written, so a parcel carries no event string or other data.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillPayApptentiveEvent> = EventCreator()
    }

    class EventCreator : Parcelable.Creator<BillPayApptentiveEvent> {
        override fun createFromParcel(parcel: Parcel): BillPayApptentiveEvent {
            // The cast throws if the parcel holds null. valueOf throws IllegalArgumentException
            // when the name matches no constant, so writer and reader must share the same constant
            // names.
            return BillPayApptentiveEvent.valueOf(parcel.readString() as String)
        }

        override fun newArray(size: Int): Array<BillPayApptentiveEvent?> {
            return arrayOfNulls(size)
        }
    }
}
