/*
 * Groups the report outcome events: two singleton actions, accepted and cancelled, under
 * ReportAction, plus ReportSuccess carrying contact details. The singletons parcel as one marker
 * int that their creators consume before returning the shared instance. ReportSuccess writes three
 * strings and reads them back in the same order.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.os.Parcel
import android.os.Parcelable

internal sealed class ReportState : SylaDorEvent() {

    /**
     * This nested sealed level lets callers match on any ReportAction separately from
     * ReportSuccess.
     */
    sealed class ReportAction : ReportState() {
        object ReportAccepted : ReportAction() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            internal class ReportAcceptedCreator : Parcelable.Creator<ReportAccepted> {
                override fun createFromParcel(parcel: Parcel): ReportAccepted {
                    // Reads the marker so the parcel offset advances past this object's bytes.
                    parcel.readInt()
                    return ReportAccepted
                }

                override fun newArray(size: Int): Array<ReportAccepted?> = arrayOfNulls(size)
            }

            /**
             * Declared on the object itself, so CREATOR compiles to a static field on
             * ReportAccepted.
             */
            @JvmField
            val CREATOR = ReportAcceptedCreator()

        }

        object ReportCancelled : ReportAction() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            internal class ReportCancelledCreator : Parcelable.Creator<ReportCancelled> {
                override fun createFromParcel(parcel: Parcel): ReportCancelled {
                    parcel.readInt()
                    return ReportCancelled
                }

                override fun newArray(size: Int): Array<ReportCancelled?> = arrayOfNulls(size)
            }

            @JvmField
            val CREATOR = ReportCancelledCreator()

        }

    }

    /**
     * Only comments may be null; both the constructor and the creator require contactMethod and
     * contactPhone.
     */
    class ReportSuccess(
        val contactMethod: String,
        val contactPhone: String,
        val comments: String?
    ) : ReportState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReportSuccess) return false

            if (contactMethod != other.contactMethod) return false
            if (contactPhone != other.contactPhone) return false
            if (comments != other.comments) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the usual 31-multiplier combination, with a null comments contributing 0, so
            // equal field values always give equal hashes, matching equals above.
            var result = contactMethod.hashCode()
            result = 31 * result + contactPhone.hashCode()
            result = 31 * result + (comments?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Success(contactMethod=$contactMethod, contactPhone=$contactPhone, comments=$comments)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write order is contactMethod, contactPhone, then comments. The creator reads in
            // exactly this order, so reordering either side would swap fields.
            out.writeString(contactMethod)
            out.writeString(contactPhone)
            out.writeString(comments)
        }

        override fun describeContents(): Int {
            return 0
        }

        internal class ReportSuccessCreator : Parcelable.Creator<ReportSuccess> {
            override fun createFromParcel(parcel: Parcel): ReportSuccess {
                // The two non-null assertions throw NullPointerException if the parcel holds null
                // at those positions; values written by writeToParcel above come from non-null
                // fields.
                return ReportSuccess(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ReportSuccess?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = ReportSuccessCreator()

        }
    }
}
