/*
 * Holds the change-email form state and writes it to a Parcel by hand, so it can be saved and
 * restored as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle fields in the
 * same order: error, the three strings, the two nullable FormError values, emailError, then
 * inProgress. Adding, removing or reordering a field in one place without the other shifts every
 * later read.
 */
package com.galtetia.myresource.email.change.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Model

data class ChangeEmailModel(
    val error: Boolean = false,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val firstNameError: FormError? = null,
    val lastNameError: FormError? = null,
    val emailError: Boolean = false,
    val inProgress: Boolean = false,
): Model {
    enum class FormError {
        EMPTY,
        INVALID
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (error) 1 else 0)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        // Nullable enums are written as a presence flag followed by the constant's name
        if (firstNameError == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(firstNameError.name)
        }
        if (lastNameError == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(lastNameError.name)
        }
        dest.writeInt(if (emailError) 1 else 0)
        dest.writeInt(if (inProgress) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ChangeEmailModel> {
        /**
         * Kotlin evaluates these arguments left to right, so their order is the read order. If a
         * FormError flag reads as nonzero, the next string must be a constant name, or valueOf
         * throws IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) =
            ChangeEmailModel(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else FormError.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else FormError.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<ChangeEmailModel?> {
            return arrayOfNulls(size)
        }
    }
}
