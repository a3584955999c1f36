/*
 * Makes the ManageLocationsClicked singleton Parcelable; a single int is written and then skipped
 * on read, and the same object comes back.
 */
package com.galtetia.myresource.account.manage.domain

import android.os.Parcel
import android.os.Parcelable

object ManageLocationsClicked : ManageAccountEvent(), Parcelable {
	class ManageLocationsCreator : Parcelable.Creator<ManageLocationsClicked> {
    	override fun createFromParcel(parcel: Parcel): ManageLocationsClicked {
    		parcel.readInt()
    		return ManageLocationsClicked
    	}
    	
    	override fun newArray(size: Int): Array<ManageLocationsClicked?> {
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
	val CREATOR:  Parcelable.Creator<ManageLocationsClicked> = ManageLocationsCreator()
}
