/*
 * Event asking to update the contact of the location with the given id. Only the id is parcelled.
 */
package app.locations

import android.os.Parcel
import android.os.Parcelable

import com.galtetia.myresource.common.domain.ServiceLocationId

data class UpdateContactRequested(val locationId: ServiceLocationId) : ManageLocationsEvent(), Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		locationId.writeToParcel(out, flags)
	}

	companion object CREATOR : Parcelable.Creator<UpdateContactRequested> {

		/**
		 * Rebuilds the id from one string and throws if that string is null.
		 */
		override fun createFromParcel(parcel: Parcel) = UpdateContactRequested(
			locationId = ServiceLocationId(parcel.readString()!!)
		)

		override fun newArray(size: Int): Array<UpdateContactRequested?> = arrayOfNulls(size)
	}
}
