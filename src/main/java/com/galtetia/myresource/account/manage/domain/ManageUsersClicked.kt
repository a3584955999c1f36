/*
 * Gives the ManageUsersClicked singleton a Parcel form of one int, which the creator reads and
 * discards before returning this same object.
 */
package com.galtetia.myresource.account.manage.domain

import android.os.Parcel
import android.os.Parcelable

object ManageUsersClicked : ManageAccountEvent(), Parcelable {
	class ManageUsersCreator : Parcelable.Creator<ManageUsersClicked> {
    	override fun createFromParcel(parcel: Parcel): ManageUsersClicked {
    		parcel.readInt()
    		return ManageUsersClicked
    	}
    	
    	override fun newArray(size: Int): Array<ManageUsersClicked?> {
    		return arrayOfNulls(size)
    	}
    }
	
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(1)
	}
	
	@JvmField
	val CREATOR:  Parcelable.Creator<ManageUsersClicked> = ManageUsersCreator()
}
