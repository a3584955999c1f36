/*
 * An event holding comment text that may be null, parcelled as a single string that the creator
 * reads back into a new instance.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import android.os.Parcel
import android.os.Parcelable

data class CommentsChanged(val comments: String?) : RepairContainerEvent() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, so a null comment comes back as null from readString rather
        // than as an empty string.
        out.writeString(comments)
    }

    override fun describeContents(): Int {
        return 0
    }

    class CommentsChangedCreator : Parcelable.Creator<CommentsChanged> {
        override fun newArray(size: Int): Array<CommentsChanged?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): CommentsChanged? {
            return CommentsChanged(parcel.readString())
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CommentsChanged> = CommentsChangedCreator()
    }
}
