/*
 * Outcome of a dashboard load, delivered as a dashboard event. SuccessResult carries the loaded
 * accounts and the payment, autopay, linking and ownership flags, while IdleResult is a stateless
 * singleton. Each type writes itself to a Parcel, and its nested creator reads the fields back in
 * the same order, so writer and reader must change together.
 */
package com.galtetia.myresource.dashboard.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.User

sealed class LoadResult : DashboardEvent() {

    /**
     * Unlike DashboardModel, it has no paperless or in-progress flags, and its account list cannot
     * be null.
     */
    data class SuccessResult(
        val partialAccounts: List<User.PartialAccount>,
        val currentAccount: Account?,
        val autoPay: Boolean,
        val autoPayError: Boolean,
        val ableToPay: Boolean,
        val ableToPayError: Boolean,
        val linked: Boolean,
        val nonOwner: Boolean
    ) : LoadResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // No presence flag is written because the list is non-null; an empty list writes only
            // a size of 0.
            out.writeInt(partialAccounts.size)
            for (account in partialAccounts) {
                account.writeToParcel(out, flags)
            }
            if (currentAccount == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                currentAccount.writeToParcel(out, flags)
            }
            // Flag order here differs from DashboardModel's: the autopay pair comes first, then
            // payment ability, linked and non-owner, matching this constructor.
            out.writeInt(if (autoPay) 1 else 0)
            out.writeInt(if (autoPayError) 1 else 0)
            out.writeInt(if (ableToPay) 1 else 0)
            out.writeInt(if (ableToPayError) 1 else 0)
            out.writeInt(if (linked) 1 else 0)
            out.writeInt(if (nonOwner) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = SuccessResultCreator()
        }

        class SuccessResultCreator : Parcelable.Creator<SuccessResult> {

            override fun createFromParcel(parcel: Parcel): SuccessResult {
                return SuccessResult(
                    (0 until parcel.readInt()).map {
                        User.PartialAccount.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    if (parcel.readInt() == 0) null else Account.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SuccessResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    object IdleResult : LoadResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Placeholder int; the creator reads and discards it, then returns the shared
            // instance.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = IdleResultCreator()

        class IdleResultCreator : Parcelable.Creator<IdleResult> {

            override fun createFromParcel(parcel: Parcel): IdleResult {
                parcel.readInt()
                return IdleResult
            }

            override fun newArray(size: Int): Array<IdleResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
