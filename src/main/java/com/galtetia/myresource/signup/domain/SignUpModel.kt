/*
 * Immutable sign-up screen state: the typed names, an error per field, a general failure flag and
 * a busy flag. The reducer rebuilds it with copy. writeToParcel flattens it field by field, and
 * createFromParcel reads the fields back in exactly the same order, so the two must always change
 * together.
 */
package com.galtetia.myresource.signup.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Model

data class SignUpModel(
    val error: Boolean = false,
    val firstName: String? = null,
    val lastName: String? = null,
    val firstNameError: FormError? = null,
    val lastNameError: FormError? = null,
    val inProgress: Boolean = false
) : Model {

    /**
     * EMPTY marks a null or empty name. INVALID marks a name that fails the reducer's checks.
     */
    enum class FormError {
        EMPTY,
        INVALID
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(if (error) 1 else 0)
            writeString(firstName)
            writeString(lastName)
            // Each nullable enum is written as a presence int (0 = null, 1 = present) and, when
            // present, the constant's name follows. For example, firstNameError = EMPTY writes 1
            // and then "EMPTY".
            if (firstNameError == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(firstNameError.name)
            }
            if (lastNameError == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(lastNameError.name)
            }
            writeInt(if (inProgress) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SignUpModel> {
        override fun createFromParcel(parcel: Parcel): SignUpModel {
            return with(parcel) {
                val error = readInt() != 0
                val firstName = readString()
                val lastName = readString()
                // valueOf throws for an unknown name, so renaming a FormError constant breaks
                // reading parcels that were written with the old name.
                val firstNameError = if (readInt() == 0) null else FormError.valueOf(readString()!!)
                val lastNameError = if (readInt() == 0) null else FormError.valueOf(readString()!!)
                val inProgress = readInt() != 0
                SignUpModel(
                    error, firstName, lastName, firstNameError, lastNameError, inProgress
                )
            }
        }

        override fun newArray(size: Int): Array<SignUpModel?> {
            return arrayOfNulls(size)
        }
    }
}
