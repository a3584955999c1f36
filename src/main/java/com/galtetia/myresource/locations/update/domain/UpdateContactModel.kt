/*
 * Holds the state of the contact-update form for one service location (the loaded location,
 * per-field validation errors, and progress and error flags) and makes it Parcelable by hand.
 * writeToParcel writes the fields in declaration order, each nullable one preceded by a 0/1
 * presence flag. UpdateContactModelCreator reads them back in exactly that order, so adding or
 * reordering a field means changing both sides together. ServiceLocationId and ServiceLocation
 * write themselves and are read back through their own CREATOR, which parcelCreator finds by
 * reflection.
 */
package com.galtetia.myresource.locations.update.domain

import android.os.Parcel
import android.os.Parcelable

import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.domain.ServiceLocation
import com.galtetia.myresource.common.domain.ServiceLocationId

data class UpdateContactModel(
        val locationId: ServiceLocationId,
        val location: ServiceLocation?,
        val firstNameError: FormError?,
        val lastNameError: FormError?,
        val emailError: Boolean,
        val phoneNumberError: FormError?,
        val inProgress: Boolean,
        val error: Boolean
) : Model {

    companion object {
        @JvmField
        @Suppress("unused") // Required field for Parcelable
        val CREATOR: Parcelable.Creator<UpdateContactModel> = UpdateContactModelCreator()
    }

    /**
     * Starting state for a location: no location loaded, no errors, not in progress.
     */
    constructor(locationId: ServiceLocationId) : this(locationId, null, null, null, false, null, false, false)

    enum class FormError {
        EMPTY,
        INVALID
    }

    class UpdateContactModelCreator : Parcelable.Creator<UpdateContactModel> {
        /**
         * FormError values travel as their constant names, so renaming a constant makes valueOf
         * throw IllegalArgumentException for a name written before the rename.
         */
        override fun createFromParcel(parcel: Parcel): UpdateContactModel {
            // Nullable values are preceded by a 0/1 presence flag
            return UpdateContactModel(
                    parcelCreator(ServiceLocationId::class.java).createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelCreator(ServiceLocation::class.java).createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else FormError.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else FormError.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else FormError.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UpdateContactModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 ints and read back as true for any non-zero value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        locationId.writeToParcel(out, flags)
        if (location == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            location.writeToParcel(out, flags)
        }
        if (firstNameError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(firstNameError.name)
        }
        if (lastNameError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(lastNameError.name)
        }
        out.writeInt(if (emailError) 1 else 0)
        if (phoneNumberError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(phoneNumberError.name)
        }
        out.writeInt(if (inProgress) 1 else 0)
        out.writeInt(if (error) 1 else 0)
    }

}

/**
 * Reads the public static CREATOR field by reflection; getField throws NoSuchFieldException if the
 * type has none, and the unchecked cast means a wrong type surfaces only later as a
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> parcelCreator(type: Class<T>): Parcelable.Creator<T> =
    type.getField("CREATOR").get(null) as Parcelable.Creator<T>
