/*
 * Defines the two outcomes that handleUsersResult turns into remove-flag updates, as Parcelable
 * singletons under one sealed type, so the reducer's when covers both cases without an else
 * branch.
 */
package com.galtetia.myresource.account.manage.domain

import android.os.Parcel
import android.os.Parcelable

sealed class UsersResult : ManageAccountEvent() {
	/**
	 * Serialized as one int; createFromParcel skips that int and returns this object, so identity
	 * survives unparceling.
	 */
	object UsersLoaded : UsersResult(), Parcelable {
		class UsersLoadedCreator : Parcelable.Creator<UsersLoaded> {
    		override fun createFromParcel(parcel: Parcel): UsersLoaded {
    			parcel.readInt()
    			return UsersLoaded
    		}
    		
    		override fun newArray(size: Int): Array<UsersLoaded?> {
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
		val CREATOR:  Parcelable.Creator<UsersLoaded> = UsersLoadedCreator()
	}
	
	
	/**
	 * Same single-int layout as UsersLoaded; describeContents is 0 because no file descriptors are
	 * written.
	 */
	object UsersFailed : UsersResult(), Parcelable {
		class UsersFailedCreator : Parcelable.Creator<UsersFailed> {
    		override fun createFromParcel(parcel: Parcel): UsersFailed {
    			parcel.readInt()
    			return UsersFailed
    		}
    		
    		override fun newArray(size: Int): Array<UsersFailed?> {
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
		val CREATOR:  Parcelable.Creator<UsersFailed> = UsersFailedCreator()
	}
	
	
}
