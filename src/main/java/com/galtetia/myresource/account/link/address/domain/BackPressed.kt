/*
 * Singleton event for the back action; it is Parcelable by writing one placeholder int and, on
 * reading, consuming that int and returning the same object instance.
 */
package com.galtetia.myresource.account.link.address.domain

import android.os.Parcel
import android.os.Parcelable

object BackPressed : LinkAccountEvent() {
    @JvmField
    val CREATOR: Parcelable.Creator<BackPressed> = BackPressedCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeInt(1)
    }

    class BackPressedCreator : Parcelable.Creator<BackPressed> {
        override fun createFromParcel(parcel: Parcel): BackPressed {
            // Reads the placeholder so the parcel position matches what writeToParcel wrote.
            parcel.readInt()
            return BackPressed
        }

        override fun newArray(size: Int): Array<BackPressed?> = arrayOfNulls(size)
    }
}
