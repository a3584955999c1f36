/*
 * Holds the dashboard's screen state: the user's partial accounts, the selected account, and
 * in-progress and error flags for the account, paperless, payment-ability and autopay loads. The
 * class writes itself to a Parcel field by field, and its creator reads the same fields back in
 * the same order, so both methods must change together.
 */
package com.galtetia.myresource.dashboard.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.domain.User

/**
 * Defaults describe the state before any load: the account load counts as in progress and the user
 * as a non-owner, and all other flags are false.
 */
data class DashboardModel(
    val partialAccounts: List<User.PartialAccount>? = null,
    val currentAccount: Account? = null,
    val paperlessInProgress: Boolean = false,
    val paperlessError: Boolean = false,
    val accountInProgress: Boolean = true,
    val accountError: Boolean = false,
    val ableToPay: Boolean = false,
    val ableToPayError: Boolean = false,
    val autoPay: Boolean = false,
    val autoPayError: Boolean = false,
    val linked: Boolean = false,
    val nonOwner: Boolean = true
) : Model {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The presence flag tells null from empty: null writes 0, and an empty list writes 1 and
        // then a size of 0.
        if (partialAccounts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size comes before the items; for example, two accounts write 1, 2, then each
            // account's own fields.
            out.writeInt(partialAccounts.size)
            for (account in partialAccounts) {
                account.writeToParcel(out, flags)
            }
        }
        if (currentAccount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            currentAccount.writeToParcel(out, flags)
        }
        // Booleans go out as 1 or 0 in constructor order, and the creator treats any nonzero value
        // as true.
        out.writeInt(if (paperlessInProgress) 1 else 0)
        out.writeInt(if (paperlessError) 1 else 0)
        out.writeInt(if (accountInProgress) 1 else 0)
        out.writeInt(if (accountError) 1 else 0)
        out.writeInt(if (ableToPay) 1 else 0)
        out.writeInt(if (ableToPayError) 1 else 0)
        out.writeInt(if (autoPay) 1 else 0)
        out.writeInt(if (autoPayError) 1 else 0)
        out.writeInt(if (linked) 1 else 0)
        out.writeInt(if (nonOwner) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = DashboardModelCreator()
    }

    class DashboardModelCreator : Parcelable.Creator<DashboardModel> {

        override fun createFromParcel(parcel: Parcel): DashboardModel {
            return DashboardModel(
                if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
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
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DashboardModel?> {
            return arrayOfNulls(size)
        }
    }

}
