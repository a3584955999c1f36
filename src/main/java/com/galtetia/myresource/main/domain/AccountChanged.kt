/*
 * Carries an optional Account together with a payment-ability flag as a MainDomainEvent, and moves
 * it across a Parcel by hand: a presence int, then the Account's own fields when present, then the
 * flag as 0 or 1.
 */
package com.galtetia.myresource.main.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Account

data class AccountChanged(
    val account: Account?,
    val ableToPay: Boolean
) : MainDomainEvent() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 1/0 marker lets the reader tell a null account apart without trying to read Account
        // data that was never written.
        if (account != null) {
            out.writeInt(1)
            account.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }

        out.writeInt(if (ableToPay) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountChanged> = AccountChangedCreator()
    }

}

private class AccountChangedCreator : Parcelable.Creator<AccountChanged> {
    override fun createFromParcel(inParcel: Parcel): AccountChanged {
        val accountExists = inParcel.readInt() != 0
        val account = if (accountExists) Account.CREATOR.createFromParcel(inParcel) else null
        val ableToPay = inParcel.readInt() != 0
        return AccountChanged(account, ableToPay)
    }

    override fun newArray(size: Int): Array<AccountChanged?> {
        return arrayOfNulls(size)
    }
}
