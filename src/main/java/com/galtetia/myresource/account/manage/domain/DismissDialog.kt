/*
 * Defines an event singleton with no fields whose Parcel form is a single marker int. The creator
 * reads that int so the stream stays aligned, then returns the shared object.
 */
package com.galtetia.myresource.account.manage.domain

import android.os.Parcel
import android.os.Parcelable

object DismissDialog : ManageAccountEvent(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<DismissDialog> {
        override fun createFromParcel(source: Parcel): DismissDialog = source.run {
            readInt()
            DismissDialog
        }

        override fun newArray(size: Int): Array<out DismissDialog?> = arrayOfNulls(size)
    }
}
