/*
 * Outcome of an address check, as a sealed event with two cases: Empty, a singleton, and Success,
 * which holds the checked address plus two lists of accounts. Each case writes itself to a Parcel,
 * and its nested creator reads the same values back in the same order, so writeToParcel and
 * createFromParcel must be changed together. Each list is written as a count followed by that many
 * parcelables.
 */
package com.galtetia.myresource.account.link.address.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.CREATOR
import com.galtetia.myresource.common.domain.AddressAccount

sealed class AddressCheckResult : LinkAccountEvent() {
    object Empty : AddressCheckResult() {
        override fun describeContents(): Int {
            return 0
        }

        // Singleton: only a marker is written, and it is discarded on read
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Empty> = EmptyCreator()

        class EmptyCreator : Parcelable.Creator<Empty> {
            override fun createFromParcel(parcel: Parcel): Empty {
                // The marker is read only to move past it, and the shared singleton is returned
                // rather than a new instance.
                parcel.readInt()
                return Empty
            }

            override fun newArray(size: Int): Array<Empty?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Success(
        val address: Address,
        val directBilledAddressAccounts: List<AddressAccount>,
        val summaryRoutedAddressAccounts: List<AddressAccount>
    ) : AddressCheckResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The order is address, first count, first list, second count, second list, and
            // SuccessCreator reads exactly this sequence.
            address.writeToParcel(out, flags)
            out.writeInt(directBilledAddressAccounts.size)
            directBilledAddressAccounts.forEach {
                out.writeParcelable(it, flags)
            }
            out.writeInt(summaryRoutedAddressAccounts.size)
            summaryRoutedAddressAccounts.forEach {
                out.writeParcelable(it, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Success> = SuccessCreator()
        }

        class SuccessCreator : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                // Address writes itself with no presence flag, so it is read straight away.
                val address: Address = Address.CREATOR.createFromParcel(parcel)
                val directBilledAddressAccountCount: Int = parcel.readInt()
                val directBilledAddressAccounts: MutableList<AddressAccount> = ArrayList(directBilledAddressAccountCount)
                // The range 1..count is empty for a count of 0, so no accounts are read; a count
                // of 2 reads two entries.
                for (offset in 1..directBilledAddressAccountCount) {
                    // The class loader lets readParcelable find the AddressAccount class, and the
                    // !! throws if an entry comes back null.
                    directBilledAddressAccounts.add(
                        parcel.readParcelable<AddressAccount>(AddressAccount::class.java.classLoader)!!
                    )
                }
                val summaryRoutedAddressAccountCount: Int = parcel.readInt()
                val summaryRoutedAddressAccounts: MutableList<AddressAccount> = ArrayList(summaryRoutedAddressAccountCount)
                for (offset in 1..summaryRoutedAddressAccountCount) {
                    summaryRoutedAddressAccounts.add(
                        parcel.readParcelable<AddressAccount>(AddressAccount::class.java.classLoader)!!
                    )
                }
                return Success(
                    address = address,
                    directBilledAddressAccounts = directBilledAddressAccounts,
                    summaryRoutedAddressAccounts = summaryRoutedAddressAccounts
                )
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }
}
