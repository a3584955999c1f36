/*
 * Parcels the RemoveAccountClicked singleton as a single int; reading consumes that int and
 * returns the existing object, so identity survives.
 */
package com.galtetia.myresource.account.manage.domain

import android.os.Parcel
import android.os.Parcelable

object RemoveAccountClicked : ManageAccountEvent(), Parcelable {
	class RemoveAccountCreator : Parcelable.Creator<RemoveAccountClicked> {
    	override fun createFromParcel(parcel: Parcel): RemoveAccountClicked {
    		parcel.readInt()
    		return RemoveAccountClicked
    	}
    	
    	override fun newArray(size: Int): Array<RemoveAccountClicked?> {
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
	val CREATOR:  Parcelable.Creator<RemoveAccountClicked> = RemoveAccountCreator()
}
