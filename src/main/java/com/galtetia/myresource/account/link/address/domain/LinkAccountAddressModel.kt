/*
 * Screen state for entering and checking an address while linking an account: the current address,
 * progress and error flags, field errors, the link result and the screen that came before. It is
 * Parcelable. writeToParcel writes each field in declaration order, and ModelCreator reads them
 * back in that same order, so the two must stay aligned. Enums are written by constant name and
 * restored with valueOf.
 */
package com.galtetia.myresource.account.link.address.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.CREATOR
import com.galtetia.myresource.common.domain.Model

data class LinkAccountAddressModel(
    val address: Address? = null,
    val addressCheckInProgress: Boolean = false,
    val addressCheckError: Boolean = false,
    val linkAccountInProgress: Boolean = false,
    val linkAccountResult: LinkAccountResult? = null,
    val addressError: Error? = null,
    val cityError: Error? = null,
    val stateError: Boolean = false,
    val zipCodeError: Error? = null,
    val previousScreen: PreviousScreen
) : Model {
    enum class Error {
        EMPTY,
        INVALID
    }

    enum class PreviousScreen {
        DASHBOARD,
        MANAGE_ACCOUNT
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(address?.let { 1 } ?: 0)
        address?.writeToParcel(out, flags)
        out.writeInt(if (addressCheckInProgress) 1 else 0)
        out.writeInt(if (addressCheckError) 1 else 0)
        out.writeInt(if (linkAccountInProgress) 1 else 0)
        out.writeInt(linkAccountResult?.let { 1 } ?: 0)
        linkAccountResult?.let { out.writeString(it.name) }
        out.writeInt(addressError?.let { 1 } ?: 0)
        addressError?.let { out.writeString(it.name) }
        out.writeInt(cityError?.let { 1 } ?: 0)
        cityError?.let { out.writeString(it.name) }
        // stateError is a plain Boolean written as 1 or 0, unlike the other field errors, which
        // are nullable Error values with a presence flag.
        out.writeInt(if (stateError) 1 else 0)
        out.writeInt(zipCodeError?.let { 1 } ?: 0)
        zipCodeError?.let { out.writeString(it.name) }
        // previousScreen has no default and cannot be null, so it is written with no flag.
        out.writeString(previousScreen.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkAccountAddressModel> = ModelCreator()
    }

    class ModelCreator : Parcelable.Creator<LinkAccountAddressModel> {
        override fun createFromParcel(parcel: Parcel): LinkAccountAddressModel {
            // Named arguments are evaluated in the order written, which matches the write order.
            // For a default model with previousScreen DASHBOARD, this reads nine zero ints, then
            // the string DASHBOARD. valueOf throws IllegalArgumentException if a parcelled name
            // matches no constant.
            return LinkAccountAddressModel(
                address = if (parcel.readInt() != 0) Address.CREATOR.createFromParcel(parcel) else null,
                addressCheckInProgress = parcel.readInt() != 0,
                addressCheckError = parcel.readInt() != 0,
                linkAccountInProgress = parcel.readInt() != 0,
                linkAccountResult = if (parcel.readInt() != 0) LinkAccountResult.valueOf(parcel.readString()!!) else null,
                addressError = if (parcel.readInt() != 0) Error.valueOf(parcel.readString()!!) else null,
                cityError = if (parcel.readInt() != 0) Error.valueOf(parcel.readString()!!) else null,
                stateError = parcel.readInt() != 0,
                zipCodeError = if (parcel.readInt() != 0) Error.valueOf(parcel.readString()!!) else null,
                previousScreen = PreviousScreen.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<LinkAccountAddressModel?> {
            return arrayOfNulls(size)
        }
    }
}
