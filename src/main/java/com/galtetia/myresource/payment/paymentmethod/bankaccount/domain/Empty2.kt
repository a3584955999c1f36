package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import android.os.Parcel
import android.os.Parcelable

object Empty2 : BankAccountEvent() {
    @JvmField
    val CREATOR: Parcelable.Creator<Empty2> = EmptyCreator()

    class EmptyCreator : Parcelable.Creator<Empty2> {
        override fun createFromParcel(parcel: Parcel): Empty2 {
            // This consumes the int written by writeToParcel so the parcel position stays aligned
            // for later reads. The shared singleton is returned rather than a new instance.
            parcel.readInt()
            return Empty2
        }

        override fun newArray(size: Int): Array<Empty2?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or [PARCELABLE_WRITE_RETURN_VALUE][Parcelable.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This value is never inspected on read; it only keeps the written and read sizes matched.
        dest.writeInt(1)
    }

    /** Describe the kinds of special objects contained in this Parcelable instance's marshaled representation. For example, if the object will include a file descriptor in the output of [writeToParcel], the return value of this method must include the [CONTENTS_FILE_DESCRIPTOR][Parcelable.CONTENTS_FILE_DESCRIPTOR] bit.
     */
    override fun describeContents(): Int = 0
}
