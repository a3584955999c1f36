/*
 * Screen state for linking an account number to an address. It holds validation flags for both
 * numbers, whether an invoice is required, whether a link is running, the last result and the
 * screen to go back to. The reducer replaces it through copy on each event. It is parcelled field
 * by field, and the creator must read the fields in exactly the order writeToParcel writes them.
 */
package com.galtetia.myresource.account.link.number.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.CREATOR
import com.galtetia.myresource.common.domain.Model

data class LinkAccountNumberModel(
    val address: Address,
    val accountNumberError: Boolean = false,
    val invoiceNumberError: Boolean = false,
    val invoiceRequired: Boolean = false,
    val linkAccountInProgress: Boolean = false,
    val linkAccountResult: LinkAccountResult? = null,
    val previousScreen: PreviousScreen
) : Model {

    /**
     * Read by the reducer on NavigateBack to choose the effect to emit.
     */
    enum class PreviousScreen {

        DASHBOARD,
        MANAGE_ACCOUNT
    }

    /**
     * Booleans are written as ints 1 or 0, and the creator reads any non-zero value as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        address.writeToParcel(parcel, flags)
        parcel.writeInt(if (accountNumberError) 1 else 0)
        parcel.writeInt(if (invoiceNumberError) 1 else 0)
        parcel.writeInt(if (invoiceRequired) 1 else 0)
        parcel.writeInt(if (linkAccountInProgress) 1 else 0)

        // A presence flag comes before the optional result. For example, with result SUCCESS the
        // parcel holds 1 and then "SUCCESS"; with null it holds only 0.
        if (linkAccountResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(linkAccountResult.name)
        }

        // Enums are stored by name, so renaming a constant breaks restoring parcels written before
        // the rename.
        parcel.writeString(previousScreen.name)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = LinkAccountNumberModelCreator()
    }

    class LinkAccountNumberModelCreator : Parcelable.Creator<LinkAccountNumberModel> {

        /**
         * Reads the fields in write order. The !! calls rely on a name string always following a
         * flag of 1 and always being present for previousScreen.
         */
        override fun createFromParcel(source: Parcel): LinkAccountNumberModel =
            LinkAccountNumberModel(
                address = Address.CREATOR.createFromParcel(source),
                accountNumberError = source.readInt() != 0,
                invoiceNumberError = source.readInt() != 0,
                invoiceRequired = source.readInt() != 0,
                linkAccountInProgress = source.readInt() != 0,
                linkAccountResult = if (source.readInt() == 0) null else LinkAccountResult.valueOf(source.readString()!!),
                previousScreen = PreviousScreen.valueOf(source.readString()!!)
            )

        override fun newArray(size: Int): Array<LinkAccountNumberModel?> = arrayOfNulls(size)
    }
}
