/*
 * Defines a data-free manage-account event kept as a singleton across parceling. writeToParcel
 * emits a single marker int, and createFromParcel reads it and returns the one instance.
 */
package com.galtetia.myresource.account.manage.domain

import android.os.Parcel
import android.os.Parcelable

object ConfirmRemove : ManageAccountEvent(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<ConfirmRemove> {
        override fun createFromParcel(source: Parcel): ConfirmRemove {
            source.readInt()
            return ConfirmRemove
        }

        override fun newArray(size: Int): Array<out ConfirmRemove?> = arrayOfNulls(size)
    }
}
